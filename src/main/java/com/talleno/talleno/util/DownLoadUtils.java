package com.talleno.talleno.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载工具类
 */
public class DownLoadUtils {
    /**
     * Returns the text after the last "/", e.g. "a/b/app.apk" gives "app.apk". With no "/",
     * lastIndexOf gives -1, index becomes 0 and the whole string is returned.
     */
    public static String getFileName(String serverFilePath){
       int index = serverFilePath.lastIndexOf("/")+1;
        return serverFilePath.substring(index);
    }
	/** 
	 * @param path 下载路径
	 * @param saveDirectory 保存文件的路径
	 * @param pd 用于显示下载进度的对话框
	 * @return 返回下载之后的文件
	 * 
	 * */  
	public static File download(String path,String saveDirectory,ProgressDialog pd) {  
	    try {  
	        URL url = new URL(path);  
	        HttpURLConnection conn =  (HttpURLConnection) url.openConnection(); 
	        conn.setRequestMethod("GET");  
	        // Connect and read timeouts are 5000 ms each.
	        conn.setConnectTimeout(5000);  
	        conn.setReadTimeout(5000);  
	        // Any status other than 200, and any exception, ends in a null return.
	        int code = conn.getResponseCode(); 
	        if(code == HttpURLConnection.HTTP_OK){  
	        	
	        	  System.out.println("开始下载"); 
	            //请求成功  
	            //设置进度条最大值  
	            int maxLength = conn.getContentLength();  
	            // getContentLength returns -1 when the length header is absent, and that becomes
	            // the dialog maximum.
	            pd.setMax(maxLength);  
	              
	            InputStream is = conn.getInputStream();  
	            // saveDirectory is opened as the target file itself, and FileOutputStream replaces
	            // any existing content. Both streams are closed and the connection let go however
	            // the copy ends.
	            File file = new File(saveDirectory);  
	            try (is; FileOutputStream fos = new FileOutputStream(file)) {
	                byte[] bytes = new byte[1024];  
	                int len = 0;  
	                int total =0;
	                while( (len = is.read(bytes))!= -1){  
	                    fos.write(bytes, 0, len);  
	                    // Sleeps 10 ms per read of at most 1024 bytes. A 1 MB file needs at least 1024
	                    // reads, so at least about 10 s of sleep.
	                    Thread.sleep(10); 
	                    total+=len;
	                    System.out.println("已下载："+total);
	                    pd.setProgress(total);
	                }  
	            } finally {
	                conn.disconnect();
	            }
	            return file; 
	        }    
	    } catch (Exception e) {  
	        e.printStackTrace();  
	        // A copy that fails part way leaves no partial file behind.
	        new File(saveDirectory).delete();
	    }  
	    return null;  
	}  

}
