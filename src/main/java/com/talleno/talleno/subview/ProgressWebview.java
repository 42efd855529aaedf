/*
 * Extends WebView with a thin horizontal progress bar laid over its top edge, shown while a page
 * loads and hidden once loading reaches 100. The bar is added as a child view and moved on every
 * scroll so it stays at the top of the visible area.
 */
package com.talleno.talleno.subview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.talleno.talleno.R;

public class ProgressWebview extends WebView {
	
	private ProgressBar progressBar;

	public ProgressWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// 自定义 progressbar 样式
		progressBar = new ProgressBar(context, null,android.R.attr.progressBarStyleHorizontal);
		// WebView lays out its children with AbsoluteLayout params: full width, 5 pixels high,
		// placed at 0,0.
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0);  
        progressBar.setLayoutParams(lp);  
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);  
        progressBar.setProgressDrawable(drawable);  
        addView(progressBar); 
		
        // 设置加载进度监听
        setWebChromeClient(new WebChromeClient());
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Child positions are in content coordinates, so the bar is shifted by the scroll offset
		// to stay pinned at the visible top.
		LayoutParams lp= (LayoutParams)progressBar.getLayoutParams();  
        lp.x = l;  
        lp.y = t;  
        progressBar.setLayoutParams(lp);  
        super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public void reload() {
		super.reload();
	}
	
	public class WebChromeClient extends android.webkit.WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			
			if(newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			}
			else {   
                // Makes the bar visible again when a new load starts after an earlier one hid it.
                if(progressBar.getVisibility() == GONE) {
                	progressBar.setVisibility(View.VISIBLE);  
                }
                progressBar.setProgress(newProgress); 
             }  
			super.onProgressChanged(view, newProgress);
		}
		
	}

}
