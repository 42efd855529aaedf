/*
 * Drives the home screen: it builds the banner pager, the recommended-product card and the notice
 * marquee, then fills them from network results. Each request is sent with an int tag and this
 * view as the callback, and onFinished branches on that tag. BANNER rebuilds the two parallel
 * banner lists and the product card. NOTICE feeds the marquee. POPUP opens a popup activity at
 * most once per calendar day. NEWOROLD publishes an "isNew" flag on the controller. CHECK_UPDATE
 * opens an update dialog whose download runs on a worker thread, and the handler installs the
 * downloaded APK on success.
 */
package com.talleno.talleno.subview;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.GuideActivity;
import com.talleno.talleno.PopupActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.enumtype.WebViewTypeEnum;
import com.talleno.talleno.model.BannerModel;
import com.talleno.talleno.util.Attribute;
import com.talleno.talleno.util.Constants;
import com.talleno.talleno.util.DownLoadUtils;
import com.talleno.talleno.util.MyUtil;
import com.talleno.talleno.util.SharedpreferencesUtil;
import com.talleno.talleno.util.StringUtil;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebResponse;
import com.talleno.talleno.widge.MarqueeTextView;
import com.talleno.talleno.widge.MarqueeView;
import com.talleno.talleno.widge.MyProgressBar;
import com.talleno.talleno.widge.ProductUtil;
import com.talleno.talleno.widge.PullToRefreshBase;
import com.talleno.talleno.widge.PullToRefreshScrollView;
import com.talleno.talleno.widge.SelectPoint;
import com.talleno.talleno.widge.SmartImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the callback for its own network requests, so every response comes back through
 * onFinished, onException or onCommenException with the tag it was sent with.
 */
public class HomeSubView extends BaseSubView implements WebRequestTask.WebRequestCallbackInfc {
    private boolean isOnSale;
    private TextView buy_limit;
    private TextView expected_year_earn;
    private TextView people_number;
    private ViewPager viewPager;
    private int bannerIndex = 0;
    private MyProgressBar mMyProgressBar;
    private PullToRefreshScrollView mPullToRefreshScrollView;
    private SelectPoint mSelectPoint;
    private List<SmartImageView> smartImageViews;
    /**
     * Request tags. The values 0, 1, 3, 5 and 10 must stay distinct, because onFinished tests each
     * tag in a separate if and a shared value would run two branches on one response.
     */
    private int BANNER = 0;
    private int POPUP = 3;
    private int NOTICE = 1;
    private String product_id;
    private Button buy_bt;
    private ImageView bannerImg;
    private String proId;
    private TextView pro_name;
    private MarqueeView marqueeView;
    private MarqueeTextView marqueeTextView;
    private List<String> info;
    private ImageView image;
    /**
     * Current date as the yyyyMMdd digits read as an int. Year, month and day go from most to
     * least significant, so any later day gives a larger number, across month and year ends too.
     */
    private int today;
    /**
     * Kept index-aligned with smartImageViews: banner i's data sits at index i here and its image
     * view at index i there, and the pager adapter relies on that.
     */
    private List<BannerModel> bannerModels = (new ArrayList<BannerModel>());
    final private int CHECK_UPDATE = 5;
    /**
     * Progress dialog shared by both update dialogs and their download threads; each click on an
     * upgrade button replaces it.
     */
    private ProgressDialog pd;
    private boolean isNew = false;
    final private int NEWOROLD = 10;

    public HomeSubView(CMMMainActivity mainActivity) {
        super(mainActivity);

    }

    @Override
    void initView() {
        // Inflated with no parent; the base sub-view presumably attaches mView where it is shown.
        mView = mLayoutInflater.inflate(R.layout.home_subview_layout,null);
        pro_name = (TextView)mView.findViewById(R.id.pro_name);
        buy_bt = (Button) mView.findViewById(R.id.buy_bt);
        expected_year_earn = (TextView) mView.findViewById(R.id.expected_year_earn);
        buy_limit = (TextView) mView.findViewById(R.id.buy_limit);
        people_number = (TextView) mView.findViewById(R.id.people_number);
        mSelectPoint = (SelectPoint) mView.findViewById(R.id.selectPoint);
        mPullToRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.pullT_refresh_rcroll_view);
        mMyProgressBar = (MyProgressBar) mView.findViewById(R.id.finance_already);
        marqueeView = (MarqueeView) mView.findViewById(R.id.marqueeView);
        // The guide activity starts while initView runs, until the preference reports the home
        // guide as done.
        if(!SharedpreferencesUtil.isUserGuide(mCMMMainActivity)){
            mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, GuideActivity.class).putExtra("key_type", "guide_home"));
        }

        // Pull-to-refresh sends only the BANNER request. The spinner is stopped by the BANNER
        // branch of onFinished or by either exception callback.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {


            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                NetWorkManager.recommendedProduct(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, BANNER);
            }
        });

        buy_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // product_id stays null until a BANNER response includes a product, so clicks
                // before that do nothing.
                if (product_id != null) {
                    MobclickAgent.onEvent(mCMMMainActivity, "userClickBuyInRecommendView");
                    // The id travels as a controller attribute set before the push, so the detail
                    // view can read it when it opens.
                    getController().setAttribute(Attribute.PRO_ID, product_id);
                    getController().push(SubViewEnum.PRODUCTDETAIL);
                }
            }
        });

        viewPager = (ViewPager) mView.findViewById(R.id.view_pager);
        smartImageViews = new ArrayList<SmartImageView>();
        // Set before any adapter exists; the pager gets its adapter only when banners arrive.
        viewPager.setCurrentItem(bannerIndex);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the dot indicator in step with the visible banner page.
                mSelectPoint.setSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The version check runs once per initView, and only when the stored preference allows it.
        if (SharedpreferencesUtil.isUpdate(mCMMMainActivity)) {
            NetWorkManager.checkClientVersion(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, CHECK_UPDATE, MyUtil.getVersionCode(mCMMMainActivity));
        }
    }

    @Override
    public String getTitleText() {
        return "泰多米";
    }

    @Override
    public String getTitleLeftText() {
        // Logged in gives an empty label, and getTitleLeftOnClickListener then returns no
        // listener.
        return (Constants.isLogin ? "" : "登录");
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
                // Registration opens only when no user name is stored; otherwise the click does
                // nothing.
                if (TextUtils.isEmpty(SharedpreferencesUtil.getUserName(mCMMMainActivity))) {
                    getController().push(SubViewEnum.INPUTPHONEREGISTER);
                }
            }
        };
    }

    @Override
    public View.OnClickListener getTitleRightOnClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The refresh title button sends the same request as pull-to-refresh.
                NetWorkManager.recommendedProduct(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, BANNER);

            }
        };
    }

    @Override
    public void onResume() {
        mCMMMainActivity.showTitleBar();
        // Every resume sends four requests: notice, recommended product, popup and new/old. The
        // screen's data is therefore re-fetched each time it comes back into view.
        NetWorkManager.notice(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, NOTICE);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        // today is computed before the POPUP request is sent, so the POPUP branch of onFinished
        // compares against the current date.
        today = Integer.parseInt(formatter.format(curDate));//获取当前时间
        NetWorkManager.recommendedProduct(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, BANNER);
        NetWorkManager.popup(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, POPUP);
        NetWorkManager.neworoldbindband(mCMMMainActivity, true, false, "正在加载数据", HomeSubView.this, NEWOROLD);
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged() {
        super.onWindowFocusChanged();
    }

    @Override
    public void onPreExecute(WebRequestTask wtk) {
    }

    @Override
    public void onFinished(WebRequestTask wtk, Object o, int tag) {
        if (tag == BANNER) {
            mPullToRefreshScrollView.onRefreshComplete();
            // Both lists are cleared together and refilled in one loop, so their indexes never
            // drift apart.
            smartImageViews.clear();
            bannerModels.clear();
            WebResponse response = (WebResponse) o;
            JSONObject item;
            JSONArray array = response.result.getJSONObject("data").getJSONArray("bannerList");
            BannerModel bm;
            for (int i = 0; i < array.size(); i++) {
                item = array.getJSONObject(i);
                bm = new BannerModel(item.getString("id"), item.getString("name"),
                        item.getString("imageURI"), item.getString("htmlURL"), item.getString("updateTime"),item.getString("showImageUrl"));
                bannerModels.add(bm);
                // One image view is created per banner, at the same index as its BannerModel.
                smartImageViews.add(new SmartImageView(mCMMMainActivity, true));
            }
            // The adapter is replaced only when at least one banner arrived; the dot count is set
            // either way.
            if (smartImageViews.size() != 0) {
                viewPager.setAdapter(new MyPagerAdapter());
            }
            mSelectPoint.setCount(smartImageViews.size());
            //推荐详情
            JSONObject recommendProduct = response.result.getJSONObject("data").getJSONObject("product");
            // Without a product object the card keeps whatever values it showed before.
            if (recommendProduct == null) {
                return;
            }
            pro_name.setText(recommendProduct.getString("productName"));
            product_id = recommendProduct.getString("id");
            String earnStr = ProductUtil.getProductInterest(recommendProduct);
            expected_year_earn.setText(earnStr);
            // Only the part from '+' to the end gets the size and colour change. For example,
            // "8.0%+1.0%" has '+' at index 4, so characters 4 to 9 are styled. With no '+',
            // indexOf returns -1 and nothing is styled.
            int start = earnStr.indexOf("+");
            if (start >= 0) {
                StringUtil.addColorAndSize(expected_year_earn, start, earnStr.length(), 0, 22);
            }
            // A missing or zero finishRatio shows as an empty bar.
            mMyProgressBar.setProgress(getSaleProcess(recommendProduct));
            isOnSale = true;
            buy_limit.setText("期限" + recommendProduct.getString("maturityDuration") + ",每份" + recommendProduct.getString("baseAmount") + "元," + recommendProduct.getString("minAmount") + "份起购");
            if(recommendProduct.getInteger("saleAmount") == 0){
                people_number.setText("0份");
            }else {
                people_number.setText(recommendProduct.getInteger("saleAmount") + "份");
            }
        }
        // Each notice is pushed into the marquee in list order with a 1-based number.
        if (tag == NOTICE) {
            WebResponse response = (WebResponse) o;

            JSONObject obj = response.result.getJSONObject("data");
            JSONArray list = obj.getJSONArray("list");

            info = new ArrayList<String>();

            for (int i = 0; i < list.size(); i++) {
                JSONObject object = list.getJSONObject(i);
                String noticeContent = object.getString("noticeContent");
                // i+1 is summed as ints before the string join, so i = 0 gives "1." followed by
                // the notice text rather than "01.".
                marqueeView.startWithText(i+1+"."+noticeContent);
            }
        }
        // A forced update wins over an optional one, and both need a non-empty URL; with neither,
        // no dialog appears.
        if (tag == CHECK_UPDATE) {
            WebResponse response = (WebResponse) o;
            JSONObject obj = response.result.getJSONObject("data");
            boolean hasUpdate = obj.getBoolean("needUpdate");
            boolean forceUpdate = obj.getBoolean("forceUpdate");
            String url = obj.getString("updateURL");
            if (forceUpdate && !StringUtil.isEmpty(url)) {
                // Both branches use the same file. Any old copy is deleted and an empty file
                // created, so the download writes into a new file; a failure to create it is only
                // logged.
                String savePath = mCMMMainActivity.getExternalFilesDir(null).toString() + File.separator + "taiduomiupdate.apk";
                File file = new File(savePath);
                //文件存在先删除
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                forceUpdateDialog("是否更新到可用版本？", url, savePath);
            } else if (hasUpdate && !StringUtil.isEmpty(url)) {
                String savePath = mCMMMainActivity.getExternalFilesDir(null).toString() + File.separator + "taiduomiupdate.apk";
                File file = new File(savePath);
                //文件存在先删除
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showUpdateDialog("是否下载新版本？", url, savePath);
            }
        }
        if (tag == POPUP) {

            WebResponse response = (WebResponse) o;
            JSONArray array = response.result.getJSONObject("data").getJSONArray("bannerList");

            // An empty popup list never opens the popup and leaves the stored open time unchanged.
            if (array.size() != 0) {
            //第一次打开
                if(!SharedpreferencesUtil.isFirstOpen(mCMMMainActivity)){
                    SharedpreferencesUtil.saveLastOpenTime(mCMMMainActivity, today);
                    mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, PopupActivity.class));
                }else{//不是第一次打开
                    // The difference is positive on any later day, such as the next day or the
                    // first of the next month, and 0 on the same day. So the popup shows at most
                    // once per calendar day.
                    if(today - SharedpreferencesUtil.getLastOpenTime(mCMMMainActivity) > 0){//大于一天
                        // Today is saved before the popup starts, so further resumes on the same
                        // day skip it.
                        SharedpreferencesUtil.saveLastOpenTime(mCMMMainActivity, today);
                        mCMMMainActivity.startActivity(new Intent(mCMMMainActivity, PopupActivity.class));
                    }
                }
            }
        }
        if (tag == NEWOROLD) {
            WebResponse response = (WebResponse) o;
            String idAuthPage = response.result.getJSONObject("data").getString("idAuthPage");
            if (!TextUtils.isEmpty(idAuthPage)) {
                // "0" or an empty value gives false and "1" gives true. Any other value leaves
                // both isNew and the controller attribute as they were.
                if ("0".equals(idAuthPage)) {
                    isNew = false;
                    getController().setAttribute("isNew", false);
                } else if ("1".equals(idAuthPage)) {
                    isNew = true;
                    getController().setAttribute("isNew", true);
                }
            } else {
                isNew = false;
                getController().setAttribute("isNew", false);
            }
        }
    }

    @Override
    public void onException(WebRequestTask wtk, WebException e, int tag) {
        // Runs for failures of every tag. It stops the refresh spinner even when the failed
        // request was not a refresh, then shows the error message.
        mPullToRefreshScrollView.onRefreshComplete();
        MyUtil.showSpecToast(mCMMMainActivity, e.msg);
    }

    @Override
    public void onCommenException(WebRequestTask wtk, WebException e, int tag) {
        // Same spinner stop as onException, but with no toast.
        mPullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void onCanceled(WebRequestTask wtk, int tag) {
    }

    @Override
    public WebRequestTask.WebRequestCallbackInfc getCallback() {
        return null;
    }

    @Override
    public void handleResult(WebRequestTask wtk, Object o, int tag) {
    }

    /**
     * Pages are the image views built in onFinished rather than new views per call. destroyItem
     * leaves views in the container, so instantiateItem must detach a view from its old parent
     * before adding it again.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return smartImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // getCount equals the list size, so position is always below it and the modulo returns
            // position itself. With 3 banners, position 2 maps to index 2.
            if (smartImageViews.get(position % smartImageViews.size()).getParent() != null) {
                ((ViewPager) smartImageViews.get(position % smartImageViews.size()).getParent()).removeView(smartImageViews.get(position % smartImageViews.size()));
            }
            SmartImageView iv = smartImageViews.get(position % smartImageViews.size());
            iv.setImageUrl(bannerModels.get(position % bannerModels.size()).bannerPath);
            // The view is inserted at its own index, which keeps the container's child order
            // matching the banner order.
            container.addView(iv, position % smartImageViews.size());
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title and URL are read from bannerModels when the click happens, so after a
                    // refresh the page at this index opens the current banner's link.
                    getController().setAttribute(Attribute.WEBVIEW_TITLE, bannerModels.get(position % bannerModels.size()).bannerTitle);
                    getController().setAttribute(Attribute.WEBVIEW_URL, bannerModels.get(position % bannerModels.size()).bannerViewURL);
                    getController().setAttribute(Attribute.WEBVIEW_TYPE, WebViewTypeEnum.URL);
                    getController().push(SubViewEnum.WEBVIEW);
                }
            });

            return iv;
        }


    }

    /**
     * Shows msg as HTML in a non-cancelable dialog with three choices: download now, postpone
     * (does nothing), or skip this version (saves a preference).
     */
    protected void showUpdateDialog(String msg, final String downLoadUrl, final String savePath) {
        RelativeLayout dialogView = (RelativeLayout) View.inflate(mCMMMainActivity, R.layout.dialog_update, null);
        WebView updateMsg = (WebView) dialogView.findViewById(R.id.wv_update_msg);
        updateMsg.setBackgroundColor(mCMMMainActivity.getResources().getColor(R.color.white));
        updateMsg.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mCMMMainActivity);
        builder.setTitle("发现新版本");
        builder.setView(dialogView);
        builder.setCancelable(false);

        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Downloading needs mounted external storage; otherwise only a toast is shown and
                // the dialog still closes.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    pd = new ProgressDialog(mCMMMainActivity);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setTitle("下载");
                    pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pd.setMessage("正在下载新的版本");
                    pd.show();
                    // The download runs off the UI thread. The result goes to handler, which
                    // handles it on the looper of the thread that created this view.
                    new Thread() {

                        @Override
                        public void run() {
                            // The progress dialog is passed in so the download can report
                            // progress; a null result means the download failed.
                            File file = DownLoadUtils.download(downLoadUrl, savePath, pd);
                            Message msg = Message.obtain();
                            if (file == null) {
                                msg.what = DOWNLOAD_ERROR;
                            } else {
                                msg.what = DOWNLOAD_SUCCESS;
                                msg.obj = file;
                            }

                            handler.sendMessage(msg);

                            pd.dismiss();
                        }

                    }.start();
                } else {
                    MyUtil.showSpecToast(mCMMMainActivity, "检查sd卡状态");
                }
            }

        });

        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setNeutralButton("忽略此版本", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedpreferencesUtil.saveNotUpdate(mCMMMainActivity);
            }
        });
        builder.show();
    }

    /**
     * Message codes for handler; they belong to a different value space from the request tags.
     */
    private static final int DOWNLOAD_ERROR = 6;
    private static final int DOWNLOAD_SUCCESS = 7;

    /**
     * Receives the download thread's result: success launches the installer with the file carried
     * in msg.obj, and failure shows a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            int res = msg.what;
            switch (res) {
                case DOWNLOAD_SUCCESS:
                    File apkFile = (File) msg.obj;
                    installApk(apkFile);
                    break;
                case DOWNLOAD_ERROR:
                    MyUtil.showSpecToast(mCMMMainActivity, "文件下载失败");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sends a VIEW intent with the APK MIME type, which hands the file to the system package
     * installer.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        mCMMMainActivity.startActivity(intent);
    }

    /**
     * Same download path as showUpdateDialog, but the dialog offers only the confirm button and
     * ignores the back key.
     */
    protected void forceUpdateDialog(String msg, final String downLoadUrl, final String savePath) {
        RelativeLayout dialogView = (RelativeLayout) View.inflate(mCMMMainActivity, R.layout.dialog_update, null);
        WebView updateMsg = (WebView) dialogView.findViewById(R.id.wv_update_msg);
        updateMsg.setBackgroundColor(mCMMMainActivity.getResources().getColor(R.color.white));
        updateMsg.loadDataWithBaseURL(null, msg, "text/html", "utf-8", null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mCMMMainActivity);
        builder.setTitle("当前版本需要升级才能使用");
        builder.setView(dialogView);
        builder.setCancelable(false);
        builder.setPositiveButton("确认升级", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    pd = new ProgressDialog(mCMMMainActivity);
                    pd.setCancelable(false);
                    pd.setCanceledOnTouchOutside(false);
                    pd.setTitle("下载");
                    pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pd.setMessage("正在下载新的版本");
                    pd.show();
                    new Thread() {

                        @Override
                        public void run() {
                            File file = DownLoadUtils.download(downLoadUrl, savePath, pd);
                            Message msg = Message.obtain();
                            if (file == null) {
                                msg.what = DOWNLOAD_ERROR;
                            } else {
                                msg.what = DOWNLOAD_SUCCESS;
                                msg.obj = file;
                            }

                            handler.sendMessage(msg);
                            pd.dismiss();
                        }

                    }.start();
                } else {
                    MyUtil.showSpecToast(mCMMMainActivity, "检查sd卡状态");
                }
            }

        });
        builder.show();
    }

    /**
     * Falls back to a range when the fixed rate is null or 0. For example, minInterest 8.0 and
     * maxInterest 10.0 give "8.0%~10.0%", and a fixed 9.5 gives "9.5%". The null check comes
     * first, so unboxing for the == 0 test never sees null.
     */
    private String getProductInterestString(JSONObject product) {
        Double fixedInterest = product.getDouble("interest");
        Double minInterest = product.getDouble("minInterest");
        Double maxInterest = product.getDouble("maxInterest");
        if (fixedInterest == null || fixedInterest == 0) {
            return minInterest + "%~" + maxInterest + "%";
        }
        return fixedInterest + "%";
    }

    /**
     * Null or 0 gives 0f; any other value is passed through as a float, for example 0.35 becomes
     * 0.35f.
     */
    private Float getSaleProcess(JSONObject product) {
        Double finishRatio = product.getDouble("finishRatio");
        if (finishRatio == null || finishRatio == 0)
            return 0.f;
        return finishRatio.floatValue();
    }
}
