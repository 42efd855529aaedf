/*
 * Shows a paged list of score-change rows, each with a name, time, plus/minus flag and amount,
 * together with the user's available score. It is driven by NewXListView pull-to-refresh and
 * load-more. onRefresh resets pageNumber, and loadNextPage increments it and requests that page
 * with tag 0. onFinished appends the rows to listItem, the list the adapter shares, clearing it
 * first for page 1. A failed request steps pageNumber back, so the next load asks for the same
 * page.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.adapter.AwardAdapter;
import com.talleno.talleno.model.AwardDetailModel;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.NewXListView;
import com.talleno.talleno.widge.NewXListView.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖励---明细
 */
public class MyAwardDetailSubView extends BaseSubView implements WebRequestCallbackInfc, IXListViewListener {

    private NewXListView nlist;
    private AwardAdapter adapter;
    /**
     * Shared with AwardAdapter by reference, so onFinished changes it in place and then calls
     * notifyDataSetChanged instead of creating a new adapter.
     */
    private List<AwardDetailModel> listItem;
    private ImageView empty;
    private TextView award_money;
    /**
     * 0 means nothing loaded yet; loadNextPage increments before requesting, so the first request
     * asks for page 1. A failed request steps it back.
     */
    private Integer pageNumber = 0;

    public MyAwardDetailSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    void initView() {
        listItem = new ArrayList<AwardDetailModel>();
        mView = mLayoutInflater.inflate(R.layout.award_detail, null);
        nlist = (NewXListView) mView.findViewById(R.id.listview_award);
        nlist.setXListViewListener(this);
        award_money = (TextView) mView.findViewById(R.id.txt_money);
        empty = (ImageView) mView.findViewById(R.id.emptypicture);
        adapter = new AwardAdapter(mCMMMainActivity, listItem);
        nlist.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // Every resume reloads from page 1, so rows loaded earlier are replaced once the first
        // page comes back.
        onRefresh();
        super.onResume();
    }

    @Override
    public String getTitleLeftText() {
        return "返回";
    }

    @Override
    public OnClickListener getTitleLeftOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getController().pop();
            }
        };
    }

    @Override
    public String getTitleText() {
        return "米粒明细";
    }

    @Override
    public void onPreExecute(WebRequestTask iWebRequest) {

    }

    @Override
    public void onFinished(WebRequestTask iWebRequest, Object result, int tag) {
        // Tag 0 is the only tag this subview sends, from loadNextPage.
        if (tag == 0) {
            WebResponse rep = (WebResponse) result;
            JSONObject details = rep.result.getJSONObject("data");
            JSONArray list = details.getJSONArray("list");
            // A missing list is handled as an empty page, so the code below clears, disables
            // load-more and shows the empty picture as usual.
            if (list == null) {
                list = new JSONArray();
            }
            // Page 1 means a refresh, so old rows are dropped only once the new first page has
            // actually arrived.
            if (pageNumber == 1) {
                listItem.clear();
            }
            // A short page is taken as the last one. For example, if 7 rows come back and the page
            // size is larger, load-more is switched off until a later full page turns it back on.
            if (list.size() < Constants.COMMON_PAGE_SIZE) {
                nlist.setPullLoadEnable(false);
            } else {
                nlist.setPullLoadEnable(true);
            }
            nlist.stopLoadMore();
            nlist.stopRefresh();
            for (int i = 0; i < list.size(); i++) {
                JSONObject model = list.getJSONObject(i);
                // The score is converted through getIntValue, which yields 0 for a missing value,
                // and is stored as a string.
                AwardDetailModel item = new AwardDetailModel(model.getString("scoreOperTypeName"),
                        model.getString("createTime"), model.getBoolean("plus"),
                        String.valueOf(model.getIntValue("score")));
                listItem.add(item);
            }
            // The empty picture shows only while no rows are loaded.
            if (listItem.size() == 0) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // The available-score header is refreshed from every page's response, not only the
            // first.
            Integer money = details.getInteger("availableScore");
            award_money.setText(String.valueOf(money));
        }
    }

    @Override
    public void onException(WebRequestTask iWebRequest, WebException e, int tag) {
        // Delegates to onCommenException so pageNumber is rolled back only once, then also shows
        // the server's message.
        onCommenException(iWebRequest, e, tag);
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void handleResult(WebRequestTask iWebRequest, Object result, int tag) {

    }

    @Override
    public void onCommenException(WebRequestTask tWebRequest, WebException e, int method) {
        // The failed page is asked for again by the next load.
        pageNumber--;
        nlist.stopRefresh();
        nlist.stopLoadMore();
    }

    @Override
    public void onCanceled(WebRequestTask iWebRequest, int tag) {

    }

    private void loadNextPage(boolean isFirstLoadPage) {
        pageNumber++;
        // The page number is incremented before the call, so each request carries the page being
        // fetched. isFirstLoadPage is true only for a refresh.
        NetWorkManager.awarddetail(mCMMMainActivity, isFirstLoadPage, false, "正在加载数据", this, 0, pageNumber,
                Constants.COMMON_PAGE_SIZE);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes loadNextPage ask for page 1, which onFinished uses to clear the old
        // rows.
        pageNumber = 0;
        loadNextPage(true);
    }

    @Override
    public void onLoadMore() {
        loadNextPage(false);
    }
}
