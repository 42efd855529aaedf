/*
 * Shows a paged list of financial products with pull-to-refresh and pull-up load-more, and opens a
 * product's detail view when a row is tapped. The product list request and a second request,
 * tagged NEWOROLD, both report back to this same object, and onFinished tells them apart by the
 * cid given when each was sent. A page counter is advanced before every list request, stepped back
 * on failure, and read in onFinished to decide whether the arriving page replaces the list or
 * extends it. The inner adapter renders each product as a row, formatting yield, term, minimum
 * purchase, funded percentage and sold count.
 */
package com.talleno.talleno.subview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.model.ProductItem;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.DialogShow;
import com.talleno.talleno.widge.NewXListView;
import com.talleno.talleno.widge.ProductUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ProductListSubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc {

    private NewXListView leftListView;//理财产品列表
    private MyAdapter leftAdapter;
    /**
     * Backing list of loaded products. After the first setList the adapter holds this same list
     * object, so appending here and calling notifyDataSetChanged is what updates the rows.
     */
    private List<ProductItem> leftList = new ArrayList<ProductItem>();//理财产品列表

    /**
     * Passed as the cid of the list request. Its value 0 keeps it distinct from NEWOROLD (6), so
     * onFinished and onCommenException can route each reply to the right branch.
     */
    private final int PRO_LIST_LEFT = 0;//理财产品列表请求标识

    /**
     * Holds the last page requested, not the last one received; a failed request steps it back. It
     * is 0 before any request, and loadNextPage increments it before sending, so a fresh load asks
     * for page 1.
     */
    private int leftPageNumber = 0;//理财产品页数

    private String ID;

    private DialogShow dialog;
    /**
     * Mirrors the flag that is also written to the controller under "isNew" from the NEWOROLD
     * reply. It stays false until that reply says otherwise.
     */
    private boolean isNew = false;

    /**
     * Tag for the request sent in onResume, whose reply is parsed for idAuthPage.
     */
    private final int NEWOROLD = 6;


    public ProductListSubView(CMMMainActivity cMMMainActivity) {
        super(cMMMainActivity);
    }

    @Override
    void initView() {
        // Replaces the list made at field initialisation, so each build of the view starts with no
        // products.
        leftList = new ArrayList<>();
        mView = mLayoutInflater.inflate(R.layout.product_list_subview, null);


        leftListView = (NewXListView) mView.findViewById(R.id.pro_list_left);
        // Load-more stays off until a full page arrives. onFinished switches it on or off after
        // each page.
        leftListView.setPullLoadEnable(false);//这个是负责底部加载更多的
        leftListView.setXListViewListener(new NewXListView.IXListViewListener() {// 下拉刷新与加载更多监听

            @Override
            public void onRefresh() {
                refreshListData();
            }

            @Override
            public void onLoadMore() {
                loadNextPage(false);
            }
        });
        leftAdapter = new MyAdapter();
        leftListView.setAdapter(leftAdapter);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                // Records the tap with the analytics library before storing the chosen product id
                // and navigating.
                MobclickAgent.onEvent(mCMMMainActivity, "userClickBuyInProductList");
                // 产品id，理财传值
               getController().setAttribute(Attribute.PRO_ID, leftList.get(position - 1).id);//位置包含列表头部，需减一
               // The detail view is pushed only after PRO_ID is set, so the id is already stored
               // on the controller when the push happens.
               getController().push(SubViewEnum.PRODUCTDETAIL);
            }
        });
    }

    @Override
    public String getTitleText() {
        return "理财产品";
    }

    @Override
    public void onResume() {
        mCMMMainActivity.showTitleBar();
        // Each resume reloads from page 1, so the list is fetched again when this view comes back
        // into view.
        refreshListData();
        // Sent alongside the list request with cid NEWOROLD. Its answer sets the isNew flag in
        // onFinished.
        NetWorkManager.neworoldbindband(mCMMMainActivity, true, false,
                "正在加载数据", this, NEWOROLD);
        super.onResume();
    }



    @Override
    public String getTitleLeftText() {
        // Shows a login label only when logged out. This pairs with getTitleLeftOnClickListener,
        // which returns a listener only in that same case.
        return Constants.isLogin ? "" : "登录";
    }

    @Override
    public String getTitleRightText() {
        return "刷新";
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    @Override
    public View.OnClickListener getTitleLeftOnClickListener() {
        return Constants.isLogin ? null : new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logged-out users are sent to the phone registration view.
                getController().push(SubViewEnum.INPUTPHONEREGISTER);
            }
        };
    }
    @Override
    public View.OnClickListener getTitleRightOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Resetting to 0 makes loadNextPage request page 1. onFinished then clears the
                // list, because the counter equals 1.
                leftPageNumber = 0;
                loadNextPage(true);

            }
        };
    }
    private void inputDialogShow() {
        dialog = new DialogShow(mCMMMainActivity, R.layout.dialogtext);
        dialog.show();
        final Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        final Button btn_yes = (Button) dialog.findViewById(R.id.bttn_yes);
        final EditText et_number = (EditText) dialog.findViewById(R.id.et_number);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处是用来获取用户输入值的
                ID = et_number.getText().toString().trim();
                Toast.makeText(mCMMMainActivity,ID,Toast.LENGTH_SHORT).show();
                getController()
                        .setAttribute(Attribute.PRO_ID,ID );
                getController().push(SubViewEnum.PRODUCTDETAIL);
                dialog.dismiss();

            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {

    }

    @Override
    public void onFinished(WebRequestTask wtk, Object result, int cid) {
        // List replies are cast to List<ProductItem>, which relies on the request sent with
        // PRO_LIST_LEFT producing that type.
        if (cid == PRO_LIST_LEFT) {

            @SuppressWarnings("unchecked")
            List<ProductItem> loadList = (List<ProductItem>) result;

            if (cid == PRO_LIST_LEFT) {
                // The counter holds the page just requested, so a value of 1 marks a fresh load:
                // old rows are dropped and the refresh indicator is stopped. Pages 2 and up are
                // appended instead.
                if (leftPageNumber == 1) {
                    leftList.clear();
                    leftListView.stopRefresh();
                }

                // A page shorter than the page size is taken as the last one, so load-more is
                // switched off. A full page leaves it on. For example, after a full page 3 the
                // counter stays at 3, and the next pull requests page 4.
                if (loadList.size() < Constants.COMMON_PAGE_SIZE) {
                    leftListView.stopLoadMore();
                    leftListView.setPullLoadEnable(false);
                    MyUtil.showSpecToast(mCMMMainActivity, "已全部加载");
                } else {
                    leftListView.stopLoadMore();
                    leftListView.setPullLoadEnable(true);
                }
                leftList.addAll(loadList);
                // The adapter is handed the same list object it may already hold.
                // notifyDataSetChanged then makes the ListView read it again.
                leftAdapter.setList(leftList);
                leftAdapter.notifyDataSetChanged();
            }
        }
        if(cid == NEWOROLD){
              WebResponse webResponse = (WebResponse)result;
            String idAuthPage = webResponse.result.getJSONObject("data").getString("idAuthPage");
            // "0" clears isNew, "1" sets it, and an empty or null value clears it. Any other value
            // leaves both the field and the controller attribute unchanged.
            if(!TextUtils.isEmpty(idAuthPage)){
                if("0".equals(idAuthPage)){
                    isNew = false;
                    getController().setAttribute("isNew",false);

                }else if("1".equals(idAuthPage)){
                    isNew = true;
                    getController().setAttribute("isNew",true);

                }
            }else{
                isNew = false;
                getController().setAttribute("isNew",false);
            }
        }

    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int cid) {
        // A failed page is asked for again by the next load.
        if (cid == PRO_LIST_LEFT) {
            // For example, if load-more for page 3 fails, the counter returns to 2 and the next
            // pull asks for page 3 again. Both indicators are stopped because the failure may
            // follow either a refresh or a load-more.
            leftPageNumber--;
            leftListView.stopRefresh();
            leftListView.stopLoadMore();
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int cid) {
        // Reuses the rollback and indicator handling, then also shows the error message as a
        // toast.
        onCommenException(wtk, e, cid);
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int cid) {
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object result, int cid) {
    }

    @Override
    public WebRequestCallbackInfc getCallback() {
        return null;
    }

    /**
     * The page counter advances before the call, so each call asks for the next page. Pull-up
     * load-more passes false for showDialog, and refresh passes true.
     */
    private void loadNextPage(Boolean showDialog) {

        // 获取理财产品列表
        leftPageNumber++;
        // Sends cid PRO_LIST_LEFT so the reply reaches the list branch of onFinished. The page
        // size sent here is the same constant onFinished compares against to detect the last page.
        NetWorkManager.productList(mCMMMainActivity, showDialog, false,
                "正在加载数据", this, PRO_LIST_LEFT, 2,
                Constants.COMMON_PAGE_SIZE, leftPageNumber);

    }

    private void refreshListData() {
        // Switching on the constant always takes its one case: reset to page 0 and load page 1,
        // the same steps as the title-bar refresh button.
        switch (PRO_LIST_LEFT) {
            case PRO_LIST_LEFT:
                leftPageNumber = 0;
                loadNextPage(true);
                break;
        }

    }

    /**
     * Renders rows from whichever list setList last supplied. It starts with its own empty list,
     * so getCount is 0 before the first page arrives.
     */
    class MyAdapter extends BaseAdapter {
        private List<ProductItem> list = new ArrayList<ProductItem>();

        public void setList(List<ProductItem> list) {
            // A null argument is ignored and the previous list is kept.
            if (null != list) {
                this.list = list;
            }
        }

        public int getCount() {
            return list.size();
        }

        public ProductItem getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row is
            // built from scratch.
            convertView = View.inflate(mCMMMainActivity, R.layout.pro_list_item, null);
            ProductItem pi = getItem(position);
            TextView year_earn = (TextView) convertView.findViewById(R.id.year_earn);// 预期收益
            TextView limit_data = (TextView) convertView.findViewById(R.id.limit_data);// 期限
            TextView limit_buy = (TextView) convertView.findViewById(R.id.limit_buy);// 起购
            TextView finance_present = (TextView) convertView.findViewById(R.id.finance_present);// 融资百分比
            TextView pro_name = (TextView) convertView.findViewById(R.id.pro_name);// 产品名称
            TextView buy_number = (TextView) convertView.findViewById(R.id.buy_number);// 已售数量

            // 年化收益
            String yearEarn = pi.getYearEarnStr();
            year_earn.setText(yearEarn);
            // Text from the first "+" to the end goes to addColorAndSize with the arguments 0 and
            // 20. For example, "8%+2%" has "+" at index 2, so the span from 2 to 5 is styled.
            // Without a "+", indexOf returns -1 and the text stays plain.
            int i = yearEarn.indexOf("+");
            if (i >= 0) {
                StringUtil.addColorAndSize(year_earn, i, yearEarn.length(),
                        0, 20);
            }


            limit_data.setText("期限" + pi.limitData);// 期限

            // Channel 2 shows a share count plus the price of one share. For example, minAmount 5
            // and baseAmount 100 give "5份起购，每份100.00元". Other channels show a single money amount
            // with 2 decimals.
            if (pi.productChannelId == 2) {
              limit_buy.setText(String.format(
                        "%s份起购，每份%.02f元", pi.minAmount,
                        pi.baseAmount));
            } else {
                limit_buy.setText(StringUtil.formatMoney(pi.computeMinBuyAmount() + "", 2) + "元起购");
            }

            // 融资百分比
            try {
                // financePresent is a string: it is parsed to a float, turned back into a string
                // and formatted to 2 places. For example, "12.5" parses to 12.5, and "12.5" goes
                // to formatFloatStr. A null or non-numeric value throws, and the catch shows 0.0
                // with a different leading label.
                finance_present.setText("已达成" + StringUtil.formatFloatStr(Float.parseFloat(pi.financePresent) + "", 2) + "%");
            } catch (Exception e) {
                finance_present.setText("已融资0.0%");
            }
            if (pi.saleAmount != 0) {
                buy_number.setText("已售" + pi.saleAmount + "份");
            } else {
                buy_number.setText("已售" + "0" + "份");
            }

            // 产品名称
            pro_name.setText(pi.proName);

            // 产品类型图标
            ImageView typeImageView = (ImageView) convertView.findViewById(R.id.type_iv);
            // A resource id of 0 is taken to mean no icon for that cornerType, so the image is
            // cleared instead of passing 0 to setImageResource.
            int typeResourceId = ProductUtil.getProductTypeResource(pi.cornerType);
            if (typeResourceId == 0) {
                typeImageView.setImageDrawable(null);
            } else {
                typeImageView.setImageResource(typeResourceId);
            }

            return convertView;
        }

    }
}
