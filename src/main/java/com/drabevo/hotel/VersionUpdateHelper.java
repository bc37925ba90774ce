/*
 * Checks a remote version list, offers or forces an update, downloads the APK and opens the system
 * installer, and also caches a holiday list from the same server. The usual order is checkVersion,
 * which fills the server-side fields, then doNewVersionUpdate. That call posts a message carrying
 * the APK URI to the supplied Handler, and the Handler side is expected to start downFile.
 * downFile reports progress, completion or errors back through the same Handler from a background
 * thread. After DOWNLOAD_DONE, update() installs from the directory that downFile chose.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Proxy;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.uitl.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server data (version code, name, APK name, force flag, change list) is filled by
 * getServerVerCode and read later by the dialog, download and install steps, so these instances
 * are stateful.
 */
public class VersionUpdateHelper {
	// 0: 无需强制更新 1: 有需求强制更新
	private int intForseUpdate;

	/**
	 * Stays 0 until the first successful parse, and is reset to -1 when a server entry lacks
	 * required keys.
	 */
	private int intNewVerCode;

	private String strNewVerName;
	
	private String strApkName;
	
	private Activity context;
	
	private Handler handler;
	
	/**
	 * What codes, besides the static ones, the Handler receives; 201 is also posted for non-forced
	 * errors.
	 */
	public final int DOWNLOAD_DONE = 9;
	
	public final int DOWNLOAD_FILE = 10;
	
	public final int FORCE_DOWNLOAD_DONE = 12;
	
	public static final int FORCE_DOWNLOAD_FILE = 13;
	
	public static final int FORCE_DOWNLOAD_FILE_ERROR = 14;
	
	private final int REPORT_PROGRESS = 11;
	
	private String strPackageName  = "com.drabevo.frtravel.app";
	
	private String strUpdateVersionFileUri;
	
	private String strUpdateAPKUri;
	
	private String strJIERI;
	
	private Resources resources;
	
	private String strDir;
	
	private String strTag = "VersionUpdate";
	
	private String strUpdateFunc = "";
	
	private PreferencesHelper mPreferences;

	/**
	 * Both server URIs share the server_ip resource as prefix; the APK URI is built later, once
	 * the APK name is known.
	 */
	public VersionUpdateHelper(Activity c, Handler h) {
		this.context = c;
		this.handler = h;
		this.resources= context.getResources();
		this.strUpdateVersionFileUri = this.resources.getString(R.string.server_ip) + this.resources.getString(R.string.version_file_uri);
		this.strJIERI = this.resources.getString(R.string.server_ip) + this.resources.getString(R.string.calendar_file_uri);
		mPreferences = new PreferencesHelper(context, "userData");
	}

	// 获取当前程序的版本号
	private int getVerCode() {
		// Returns -1 when strPackageName is not installed, so any positive server code then counts
		// as newer.
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(strPackageName,0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(strTag, e.getMessage());
		}
		return verCode;
	}

	// 获取当前程序的版本名
	private String getVerName() {
		String verName = AndroidUtils.getVersionName(context);
		return verName;
	}

	/**
	 * 判断是否需要更新
	 */
	public boolean checkVersion() {
		// Example: server verCode "12" and installed versionCode 11 give true; a failed fetch or
		// parse gives false without comparing.
		boolean booReturn = false;
		if(getServerVerCode()){
			int vercode = getVerCode();
			if(intNewVerCode > vercode){
				booReturn = true;
			}
		}

		return booReturn;
	}
	/**
	 * 得到节日信息
	 */
	public void getJIERI(){

		// Each entry's "data" (yyyy-MM-dd, parsed in the default time zone) becomes its
		// epoch-millisecond string key, mapped to its "index" value. A null body still stores
		// "{}". A JSON or date error skips the store and leaves the old "calendar" preference
		// unchanged.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			JSONObject calendar = new JSONObject();
			String body = Common.getHTTTPDATE(strJIERI, "GBK");
			if (body != null) {
				JSONArray mjarr = new JSONArray(body);
				for (int i = 0; i < mjarr.length(); i++) {
					JSONObject jo = (JSONObject) mjarr.get(i);
					String jieridate = (String) jo.get("data");
					String jieri = (String) jo.get("index");
					Date time = sdf.parse(jieridate);
					
					calendar.put(String.valueOf(time.getTime()), jieri);
				}
			}
			mPreferences.setValue("calendar", calendar.toString());
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	private boolean getServerVerCode() {
		// Returns true when the body parses as a JSON array, even an empty one, in which case the
		// version fields keep their earlier values.
		boolean booReturn = false;
		try {
			String body = Common.getHTTTPDATE(strUpdateVersionFileUri, "GBK");
			if (body == null) {
				return booReturn;
			}
			JSONArray array = new JSONArray(body.toString());
			if (array.length() > 0) {
				JSONObject obj = array.getJSONObject(0);
				try {
					intNewVerCode = Integer.parseInt(obj.getString("verCode"));
					strNewVerName = obj.getString("verName");
					strApkName = obj.getString("apkname");
					try{
						// A missing or non-numeric forceUpdate is only logged, so the flag keeps
						// its previous value (0 on a fresh instance).
						intForseUpdate = Integer.parseInt(obj.getString("forceUpdate"));
					}catch(Exception e){
						e.printStackTrace();
					}
					// Must run before the APK URI below is built, because it appends ".apk" to
					// strApkName, e.g. "frtravel" becomes "frtravel.apk".
					getApkName();
					strUpdateFunc = obj.getString("updateFunctions");
					strUpdateAPKUri = this.resources.getString(R.string.server_ip) + this.resources.getString(R.string.apk_file_uri) +	this.strApkName;
				} catch (Exception e) {
					// Any missing key lands here, so checkVersion sees false and no update is
					// offered.
					intNewVerCode = -1;
					strNewVerName = "";
					return booReturn;
				}
			}
			booReturn = true;
		} catch (JSONException e) {
			Log.e(strTag, e.getMessage());
		}
		return booReturn;
	}
	/**
	 * 获取新下载的安装程序名称
	 */
	private void getApkName(){
		String packageId = this.resources.getString(R.string.promotion_package);
		if(packageId.length()>3){
			packageId = packageId.substring(3);
		}
		this.strApkName += ".apk";
	}
	
	//不需要更新处理
	public void notNewVersionShow() {
		//显示提示信息
		int verCode = this.getVerCode();
		String verName = this.getVerName();
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:");
		sb.append(verName);
		sb.append("\n已是最新版,无需更新!");
		// The dialog shows the installed version name; the OK button only dismisses it.
		Dialog dialog = new AlertDialog.Builder(context).setTitle("软件更新").setMessage(
				sb.toString()).setPositiveButton("确定",// 设置确定按钮
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 点击“确定”后的操作
					}
				}).create();// 创建
		// 显示对话框
		dialog.show();
	}
	//软件更新
	public void doNewVersionUpdate() {
		int verCode = this.getVerCode();
		String verName = this.getVerName();
		StringBuffer sb = new StringBuffer();
		sb.append("当前版本:");
		sb.append(verName);
		sb.append(", 发现新版本:");
		sb.append(strNewVerName);
		// The server's updateFunctions text is split on ';', each item that ObjectIsNull.check
		// accepts is dropped, and the rest are trimmed and listed one per line, e.g. "a; b;"
		// becomes "a\nb\n".
		if(!"".equals(strUpdateFunc)){
			sb.append("\n");
			sb.append("本次版本更新内容为：\n");
			String[] strUpdates = strUpdateFunc.split(";");
			for (int i = 0; i < strUpdates.length; i++) {
				if(!ObjectIsNull.check(strUpdates[i])){
					sb.append(strUpdates[i].trim() + "\n");
				}
			}
		}
		
		//0:不强制更新
		if(intForseUpdate == 0){
			// Optional update: "Update" hands strUpdateAPKUri to the Handler as DOWNLOAD_FILE, and
			// "Not now" stores updateHint "0".
			Dialog dialog = new AlertDialog.Builder(context)
					.setTitle("软件更新")
					.setMessage(sb.toString())
					// 设置内容
					.setPositiveButton("更新",// 设置确定按钮
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// 点击“确定”后的操作
									handler.obtainMessage(DOWNLOAD_FILE,strUpdateAPKUri).sendToTarget();
								}
							})
					.setNegativeButton("暂不更新",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									mPreferences.setValue("updateHint", "0");
								}
							}).create();
			// 显示对话框
			dialog.show();
		}
		else{
			// Forced update skips the dialog and goes straight to the Handler.
			handler.obtainMessage(FORCE_DOWNLOAD_FILE,strUpdateAPKUri).sendToTarget();
		}
	}
	//设置代理
	void setProxy(HttpClient client){
    	// Routes through the system default proxy when one is set, and always applies a 60 s
    	// connect and 120 s read timeout.
    	String proxyHost = Proxy.getDefaultHost();
        //PC代理
        if(proxyHost != null){
        	 HttpHost proxy = new HttpHost(android.net.Proxy
                     .getDefaultHost(), android.net.Proxy.getDefaultPort());
 			 client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 60000); //设置连接超时时间 
        HttpConnectionParams.setSoTimeout(client.getParams(), 120000); //设置请求超时时间 
	}
	public void downFile(final String url) {
		// The network and file work runs off the calling thread, and every result reaches the UI
		// only through handler messages.
		new Thread() {
			public void run() {
				int readLength = 0;
				HttpClient client = new DefaultHttpClient();
				setProxy(client);
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					// Code 201 with a text message is the generic failure signal used throughout
					// this method.
					if(response == null || response.getStatusLine().getStatusCode() != 200){
						//如果更新包不存在
							handler.obtainMessage(201,"未找到该渠道的更新包").sendToTarget();
					}
					else{
						HttpEntity entity = response.getEntity();
						long length = entity.getContentLength();
						
						InputStream is = entity.getContent();
						FileOutputStream fileOutputStream = null;
						try {
						
						if (is != null) {
	
							//检查SDCARD正常否
							strDir = Environment.getExternalStorageDirectory() + "/frtravel/";
							File fm = new File(strDir);
							if (!fm.exists() && !fm.mkdir()) {
								strDir = (new StringBuilder()).append(context.getApplicationInfo().dataDir).append("/apps/").toString();
								fm = new File(strDir);
								if (!fm.exists())
									fm.mkdir();
							}
							File file = new File(fm, strApkName);
							// The canonical-path prefix check rejects a server-supplied APK name
							// that resolves outside the chosen folder (such as one containing
							// "../"). It throws IOException, which is reported as an incomplete
							// download.
							String dirPath = fm.getCanonicalPath();
							if (!dirPath.endsWith(File.separator)) {
								dirPath += File.separator;
							}
							if (!file.getCanonicalPath().startsWith(dirPath)) {
								throw new IOException("Invalid apk name: " + strApkName);
							}
							if (!file.exists()) {
								file.createNewFile();
							}
							fileOutputStream = new FileOutputStream(file);
	
							byte[] buf = new byte[1024];
							int ch = -1;
	
							while ((ch = is.read(buf)) != -1) {
								fileOutputStream.write(buf, 0, ch);
								readLength += ch;
								
								// 通知下载进度
								if (length > 0) {
									// readLength is an int, but the multiply by 100L runs in long
									// arithmetic; e.g. 512 of 2048 bytes gives 25. No progress is
									// sent when the length is unknown (-1).
									handler.obtainMessage(REPORT_PROGRESS, Long.valueOf(readLength * 100L / length)).sendToTarget();
								}
							}
						}
						fileOutputStream.flush();
						} finally {
							if (fileOutputStream != null) {
								fileOutputStream.close();
							}
							if (is != null) {
								is.close();
							}
						}
						// With an unknown content length of -1 this test never trips, so the
						// download counts as done.
						if(readLength < length){
							if (intForseUpdate == 0) {
								handler.obtainMessage(201,"安装包未下载完整，请重新运行版本更新功能").sendToTarget();
							} else {								
								handler.obtainMessage(FORCE_DOWNLOAD_FILE_ERROR,"安装包未下载完整，请重新启动应用").sendToTarget();
							}
						}
						else{
							handler.obtainMessage(DOWNLOAD_DONE).sendToTarget();
						}
					}
				} catch (ClientProtocolException e) {
					if (intForseUpdate == 0) {
						handler.obtainMessage(201,"安装包未下载完整，请重新运行版本更新功能").sendToTarget();
					} else {						
						handler.obtainMessage(FORCE_DOWNLOAD_FILE_ERROR,"安装包未下载完整，请重新启动应用").sendToTarget();
					}
				} catch (IOException e) {
					if (intForseUpdate == 0) {
						handler.obtainMessage(201,"安装包未下载完整，请重新运行版本更新功能").sendToTarget();
					} else {	
						handler.obtainMessage(FORCE_DOWNLOAD_FILE_ERROR,"安装包未下载完整，请重新启动应用").sendToTarget();
					}
				} catch (Exception e) {
					if (intForseUpdate == 0) {
						handler.obtainMessage(201,e.getMessage()).sendToTarget();
					} else {	
						handler.obtainMessage(FORCE_DOWNLOAD_FILE_ERROR,e.getMessage()).sendToTarget();
					}
				}
			}
		}.start();
	}
	//修改权限 提示安装
	public boolean update() {
		boolean result = true;

		// strDir is only set by downFile, so this must follow a download. For the private "apps"
		// folder, chmod 705 on the directory and 604 on the file give other users read access so
		// the installer activity can open it.
		if (strDir.indexOf("apps") != -1) {
			String permission = "705";
			Common.execLinuxCommand(new String[] { "chmod", permission, strDir });
			permission="604";
			Common.execLinuxCommand(new String[] { "chmod", permission, strDir + strApkName });
		}
		try{
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(strDir, strApkName)),"application/vnd.android.package-archive");
			context.startActivity(intent);
		}catch(Exception e){
			// Returns false only if starting the install activity throws.
			result = false;
		}
		return result;
	}
}
