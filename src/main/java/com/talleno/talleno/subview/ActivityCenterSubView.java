/*
 * Shows a paged list of activities loaded from the server, each with a picture and a name, and
 * opens an activity's page in the web sub view when it is tapped. onResume and pull-to-refresh
 * reset pageNumber and call loadNextPage, while load-more asks for the following page. onFinished
 * appends the reply to list and turns load-more on or off, and the error callbacks step pageNumber
 * back. MyAdapter draws rows straight from list, the same list the click handler reads.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.enumtype.WebViewTypeEnum;
import com.talleno.talleno.model.ActivityCenterListItem;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.NewXListView;
import com.talleno.talleno.widge.SmartImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterSubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc, NewXListView.IXListViewListener {

    private NewXListView activityList;
    private ImageView empty;
    /**
     * Rows in display order; the list is cleared only when page 1 arrives and is appended to for
     * later pages.
     */
    private List<ActivityCenterListItem> list;
    private MyAdapter adapter;

    /**
     * Last requested page; a failed request steps it back. loadNextPage increments before sending,
     * so after a reset the first request is page 1.
     */
    private Integer pageNumber = 0;

    public ActivityCenterSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    void initView() {
        list = new ArrayList<ActivityCenterListItem>();
        mView = mLayoutInflater.inflate(R.layout.activity_center_subview, null);
        activityList = (NewXListView) mView.findViewById(R.id.activity_list);
        empty = (ImageView) mView.findViewById(R.id.empty);
        activityList.setXListViewListener(this);
        activityList.setDividerHeight(10);
        activityList.setAdapter(adapter = new MyAdapter());
        activityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The list view's positions run one ahead of list, so position 1 maps to list item
                // 0.
                ActivityCenterListItem acli = list.get(position - 1);
                // Items without a URL ignore the tap; otherwise the title, URL and type are set on
                // the controller before the web view is pushed.
                if (acli.activityHTMLURL != null) {
                    getController().setAttribute(Attribute.WEBVIEW_TITLE, acli.acticityTitle);
                    getController().setAttribute(Attribute.WEBVIEW_URL, acli.activityHTMLURL);
                    getController().setAttribute(Attribute.WEBVIEW_TYPE, WebViewTypeEnum.URL);
                    getController().push(SubViewEnum.WEBVIEW);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume reloads from page 1.
        onRefresh();
        super.onResume();
    }

    @Override
    public String getTitleText() {
        return "活动中心";
    }

    @Override
    public View.OnClickListener getTitleLeftOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getController().pop();// 返回时清除上个页面
            }
        };
    }

    @Override
    public String getTitleLeftText() {
        return "返回";
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int tag) {
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, Object result, int tag) {
        // Every reply is handled as an activity list whatever its tag, since loadNextPage is the
        // only request this view sends.
        WebResponse response = (WebResponse) result;
        JSONObject data = response.result.getJSONObject("data");
        JSONArray array = data.getJSONArray("list");
        // A missing list is treated as an empty page, so it still stops the loading indicators and
        // can show the empty image.
        if (array == null) {
            array = new JSONArray();
        }
        // Page 1 means a refresh, so earlier rows are dropped; later pages are appended to them.
        if (pageNumber == 1) {
            list.clear();
            activityList.stopRefresh();
        }
        activityList.stopLoadMore();
        // A short page means nothing follows, so load-more is turned off. With a page size of 10,
        // a reply of 7 items disables it and a full one turns it on again.
        if (array.size() < Constants.COMMON_PAGE_SIZE) {
            activityList.setPullLoadEnable(false);
        } else {
            activityList.setPullLoadEnable(true);
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject obj = array.getJSONObject(i);
            String url = obj.getString("url");
            ActivityCenterListItem acli = new ActivityCenterListItem(obj.getString("picPath"), obj.getString("name"), url);
            list.add(acli);
        }
        // Checks the whole accumulated list rather than just this page, so an empty later page
        // keeps the existing rows visible.
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        // Records when the list was last loaded; in this view only a successful reply saves it.
        SharedpreferencesUtil.saveLastActivityTime(mCMMMainActivity, System.currentTimeMillis());
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        // Reuses the page rollback and the stopping of both indicators, then adds a toast.
        onCommenException(wtk, e, tag);
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
        // The failed page is asked for again by the next load.
        pageNumber--;
        activityList.stopRefresh();
        activityList.stopLoadMore();
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {
    }

    /**
     * showDialog is true only when called from onRefresh, so loading further pages shows no
     * progress dialog.
     */
    private void loadNextPage(boolean showDialog) {
        pageNumber++;
        NetWorkManager.activityList(mCMMMainActivity, showDialog, false, "正在加载数据", this, 0,
                Constants.COMMON_PAGE_SIZE, pageNumber);
    }

    @Override
    public void onRefresh() {
        pageNumber = 0;
        loadNextPage(true);
    }

    @Override
    public void onLoadMore() {
        // Asks for pageNumber + 1; if that request fails, onCommenException steps the number back
        // so the same page is asked for next time.
        loadNextPage(false);
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ActivityCenterListItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, but each call sets both the image and the title, so a reused row
            // never keeps an older item's content.
            if (convertView == null)
                convertView = View.inflate(mCMMMainActivity, R.layout.activity_center_list_item, null);

            ActivityCenterListItem aclItem = getItem(position);

            SmartImageView img = (SmartImageView) convertView.findViewById(R.id.activity_img);
            TextView title = (TextView) convertView.findViewById(R.id.cativity_name);

            img.setBg(true);
            img.setImageUrl(aclItem.activityImgUrl);

            title.setText(aclItem.acticityTitle);
            return convertView;
        }
    }
}
