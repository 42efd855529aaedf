/*
 * Shows three reward rows with counts of available score, red-packet tickets and vouchers. Each
 * row opens its detail subview through the controller. initView binds the rows and sends a single
 * request tagged tagNumberzero, and onFinished writes the three counts from the response's data
 * object. The counts are fetched only once, when the view is built, and nothing reloads them on
 * resume.
 */
package com.talleno.talleno.subview;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talleno.talleno.CMMMainActivity;
import com.talleno.talleno.R;
import com.talleno.talleno.enumtype.SubViewEnum;
import com.talleno.talleno.util.Attribute;
import com.talleno.webmanager.NetWorkManager;
import com.talleno.talleno.webservice.WebException;
import com.talleno.talleno.webservice.WebRequestTask;
import com.talleno.talleno.webservice.WebRequestTask.WebRequestCallbackInfc;
import com.talleno.talleno.webservice.WebResponse;

public class MyAwardListSubView extends BaseSubView implements OnClickListener,WebRequestCallbackInfc {
	private RelativeLayout rl_mygood;
	private RelativeLayout rl_myredpackge;
	private RelativeLayout rl_mydaijinquan;
	 private TextView tv_mygood,tv_myredpackge, tv_mydaijinquan;
	 /**
	  * Tag for the reward-count request; onFinished ignores responses with any other tag.
	  */
	 private int tagNumberzero=0;
	public MyAwardListSubView(CMMMainActivity mCMMMainActivity) {
		super(mCMMMainActivity);
	}

	@Override
	void initView() {
		mView = mLayoutInflater.inflate(R.layout.award_list_subview, null);
		tv_mygood = (TextView) (mView.findViewById(R.id.tv_mygood));
        tv_myredpackge = (TextView) mView.findViewById(R.id.tv_myredpackge);
        tv_mydaijinquan = (TextView) mView.findViewById(R.id.tv_mydaijinquan);
		
		// Binds the three clickable rows. It runs inside initView, after mView is inflated,
		// because init looks up the rows in mView.
		init();
		 // Sends the same request as loadData; this is the only place in the class that starts it.
		 NetWorkManager.myawardlist(mCMMMainActivity, true, false, "正在加载数据", this, tagNumberzero);
	}
	private void loadData() {
        NetWorkManager.myawardlist(mCMMMainActivity, true, false, "正在加载数据", this, tagNumberzero);
    }


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_mygood:
			getController().push(SubViewEnum.MYGOOD);
			break;
		case R.id.rl_myredpackge:
			// The red-packet subview takes its page address from RED_PACKGE_WEB_VIEW_URL, so the
			// attribute has to be set before the push.
			String url = "http://www.lender-app.example/mobile//myDoTicket?showNav=0";
			getController().setAttribute(Attribute.RED_PACKGE_WEB_VIEW_URL, url);
			getController().push(SubViewEnum.MYREDPACKGE);
			break;
		case R.id.rl_mydaijinquan:
			getController().push(SubViewEnum.MYVOUCHER);
			break;

		default:
			break;
		}
	}
	public void init() {
		// Each row uses this object as its click listener, and onClick tells them apart by view
		// ID.
		rl_mygood = (RelativeLayout) mView.findViewById(R.id.rl_mygood);
		rl_myredpackge = (RelativeLayout) mView.findViewById(R.id.rl_myredpackge);
		rl_mydaijinquan = (RelativeLayout) mView.findViewById(R.id.rl_mydaijinquan);

		rl_mygood.setOnClickListener(this);
		rl_myredpackge.setOnClickListener(this);
		rl_mydaijinquan.setOnClickListener(this);
	}
	 @Override
	    public String getTitleText() {
	        return "我的奖励";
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
		public void onPreExecute(WebRequestTask wtk) {
			
		}

		@Override
		public void onFinished(WebRequestTask iWebRequest, Object result, int tag) {
			if (tag == tagNumberzero) {
				
                WebResponse response = (WebResponse) result;
                JSONObject data =response.result.getJSONObject("data");
              //拥有的米粒
                tv_mygood.setText(String.valueOf(data.getInteger("availableScore")+"米粒"));
               //拥有的红包
                tv_myredpackge.setText(String.valueOf(data.getInteger("userTicketCount")+"张可用"));
               //拥有的代金卷
                 tv_mydaijinquan.setText(String.valueOf(data.getInteger("userDjqTicketCount")+"张可用"));
               
            }
			
		}

		@Override
		public void onException(WebRequestTask wtk, WebException e, int tag) {
			
		}

		@Override
		public void onCommenException(WebRequestTask wtk, WebException e, int method) {
			
		}

		@Override
		public void onCanceled(WebRequestTask wtk, int tag) {
			
		}

		@Override
		public void handleResult(WebRequestTask wtk, Object result, int tag) {
			
		}

		@Override
		public WebRequestCallbackInfc getCallback() {
			// Returns null, so no second callback is chained; the counts are handled only in
			// onFinished.
			return null;
		}

}
