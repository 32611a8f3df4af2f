/*
 * Installs itself as the process-wide uncaught exception handler and turns each reported throwable
 * into a text report file. handleException gathers package, build, storage and memory details, the
 * custom key/value map and the full stack trace into one shared Properties object. writeReportFile
 * then saves that object to a timestamped file under an external-storage directory and classifies
 * the trace through two flags. After reporting, uncaughtException either hands the throwable to
 * the handler that was installed before this one (SILENT mode) or logs it and restarts the
 * process. install must run first, because it supplies both the previous handler and the context
 * that most methods read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Static, so it is shared by every instance even though setReportUri writes it under the
     * instance lock; postReport dereferences it, so it must be set before a post.
     */
    private static Uri reportUri;

    private static final int maxRetryCount = 5;

    /**
     * Created lazily by getInstance, although the public constructor also allows separate
     * instances.
     */
    private static CrashReporter instance;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Keys under which collectDeviceInfo and handleException store each value in reportProperties.
	 */
	private static final String versionNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String versionCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String fileNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String packageNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String filesPathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String modelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String boardKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String brandKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String deviceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String deviceModelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String productKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String tagsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String totalStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String availableStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String customDataKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String stackTraceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * writeReportFile marks a report fatal when the trace holds both this marker and
	 * threadCrashMarker, and as a warning when it holds anrMarker instead.
	 */
	private static final String javaCrashMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String threadCrashMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String anrMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String extraInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String densityKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String maxMemoryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String defaultSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String crashTypeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Put in front of the file name only when crashTypeKey is set; allReportsHavePrefix tests
     * names for it.
     */
    public static final String reportPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String reportSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String UnsentReport = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Saved by install and put back by restoreDefaultHandler; in SILENT mode it receives the
	 * throwable after reporting.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Set by install or setContext; collectDeviceInfo, getReportFiles and deleteReportFiles all
	 * read it.
	 */
	private Context context;

	/**
	 * One object reused for every report, so entries persist between reports unless overwritten;
	 * for example, crashTypeKey stays set after handleSilentException, and later reports keep the
	 * prefix.
	 */
	private Properties reportProperties;

	public Map<String,String> customData = new HashMap<String, String>();

	/**
	 * Chooses the ending path in uncaughtException and the default mode of handleException.
	 */
	private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;

	private Bundle extras = new Bundle();

	private String reportDir = null;

	/**
	 * Both flags are cleared by handleException just before writeReportFile sets at most one of
	 * them.
	 */
	private boolean hasFatalMarker = false;

	private boolean hasWarningMarker = false;

    public CrashReporter() {
    	reportProperties = new Properties();
    }

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized CrashReporter getInstance(){
		if(instance ==null){
			instance=new CrashReporter();
		}
		return instance;
	}

	/**
	 * Returns the written path, or null if anything throws, including a missing stack-trace
	 * property.
	 */
	private String writeReportFile(){
		try{
		AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

		long currentTimeStamp=System.currentTimeMillis();
		String crashType=reportProperties.getProperty(crashTypeKey);
		// Path is directory, optional prefix, a fixed part, the current millis and reportSuffix;
		// for example, millis 1234567 gives a name ending in 1234567 followed by reportSuffix.
		String path=getReportDir()+(crashType!=null?reportPrefix:"")+StringDecoder.decode(new byte[]{}, new byte[]{})+currentTimeStamp
		+reportSuffix;

		File r = new File(path);
		// Opened in append mode, so a second report in the same millisecond adds to the existing
		// file instead of replacing it.
		FileOutputStream fos=new FileOutputStream(r, true);

		AppLog.info(logTag, path,this);
		String stackTrace=reportProperties.getProperty(stackTraceKey);
		if(stackTrace.contains(javaCrashMarker)&& stackTrace.contains(threadCrashMarker)){
			hasFatalMarker=true;
		}
		else if(stackTrace.contains(anrMarker)){
			hasWarningMarker=true;
		}

		// replaceAll reads its first argument as a regular expression, not as literal text.
		stackTrace=stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),"\n");

		reportProperties.setProperty(stackTraceKey, stackTrace);

		storeProperties(fos, reportProperties);

		fos.flush();
		fos.close();

		return path;
		}
		catch(Exception e){

			AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
		}

		return null;
	}

	private void handleReportFile(Context context,String filePath){
		FileUtils3.readFileToString(filePath);
		FileUtils3.getLastSegment(filePath);
	}

	/**
	 * Block size is widened to long before the multiply, so 4096 × 1000000 gives 4096000000
	 * without int overflow.
	 */
	public static long getTotalStorageSize() {
        StatFs sf = new StatFs(Environment.getDataDirectory().getPath());// 获取内存的根目录
        long blkSize = sf.getBlockSize();
        long blkCount = sf.getBlockCount();
        return blkSize * blkCount;
    }

	/**
	 * Static accessors that let ReportThread read and set the outer context.
	 */
	public static Context setContext(CrashReporter report, Context context) {
		report.context = context;
		return context;
	}

	/**
	 * Changes the caller's Properties by adding three fixed entries, one with an empty value, then
	 * posts every entry as a form to reportUri.
	 */
	private static void postReport(Context context, Properties previousReport) throws UnsupportedEncodingException, IOException, KeyManagementException,  NoSuchAlgorithmException{
		previousReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		previousReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
		previousReport.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		URL u = new URL(reportUri.toString());

		AppLog.debug(logTag,StringDecoder.decode(new byte[]{}, new byte[]{})+ u.toString());

		HttpPostUtil.postForm(previousReport,u);
	}

	public static long getAvailableStorageSize() {
        StatFs sf = new StatFs(Environment.getDataDirectory().getPath());// 获取内存的根目录
        long blkSize = sf.getBlockSize();
        // Same arithmetic as getTotalStorageSize, but counts only the blocks still free.
        long blkCount = sf.getAvailableBlocks();
        return blkSize * blkCount;
    }

	/**
	 * An exception at any step stops collection; entries already put stay in reportProperties and
	 * are written anyway.
	 */
	private void collectDeviceInfo(Context context) {
        try {
        	PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			if(pi!=null)
			{
				//application info
				reportProperties.put(versionNameKey, pi.versionName==null?StringDecoder.decode(new byte[]{}, new byte[]{}):pi.versionName);
				reportProperties.put(versionCodeKey,"" + pi.versionCode);
			}
			else{
				reportProperties.put(packageNameKey,StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// Runs on both branches, so it always replaces the value put by the else branch.
			reportProperties.put(packageNameKey, context.getPackageName());

			//build information
			reportProperties.put(modelKey, Build.MODEL);
			reportProperties.put(releaseKey, Build.VERSION.RELEASE);
			reportProperties.put(boardKey, Build.BOARD);
			reportProperties.put(brandKey, Build.BRAND);
			reportProperties.put(deviceKey, Build.DEVICE);
			reportProperties.put(displayKey, Build.DISPLAY);
			reportProperties.put(fingerprintKey, Build.FINGERPRINT);
			reportProperties.put(hostKey, Build.HOST);
			reportProperties.put(idKey, Build.ID);
			reportProperties.put(deviceModelKey, Build.MODEL);
			int verCode=AppHelper2.getVersionCode(context, context.getPackageName());
			// Combines the product name, two fixed strings and the version code from AppHelper2
			// into one value.
			reportProperties.put(productKey, Build.PRODUCT+StringDecoder.decode(new byte[]{}, new byte[]{})+ StringDecoder.decode(new byte[]{}, new byte[]{})+verCode);
			reportProperties.put(tagsKey, Build.TAGS);
			reportProperties.put(timeKey, ""+Build.TIME);
			reportProperties.put(typeKey, Build.TYPE);
			reportProperties.put(userKey, Build.USER);
			reportProperties.put(totalStorageKey, ""+getTotalStorageSize());
			reportProperties.put(availableStorageKey, ""+getAvailableStorageSize());
			reportProperties.put(filesPathKey,context.getFilesDir().getAbsolutePath());

			// Built from the field rather than the parameter; the two are the same when
			// handleException is the caller.
			MemoryInfoReader m=new MemoryInfoReader(this.context);
			String s=m.describeMemory();
			if(s!=null)
				reportProperties.put(extraInfoKey,s);
			else
				reportProperties.put(extraInfoKey,StringDecoder.decode(new byte[]{}, new byte[]{}));

			reportProperties.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));

			// Integer division converts to whole megabytes; for example, 268435456 bytes gives 256
			// before the fixed suffix is added.
			reportProperties.put(maxMemoryKey, Integer.toString((int)(Runtime.getRuntime().maxMemory()/1024/1024))+StringDecoder.decode(new byte[]{}, new byte[]{}));

		} catch (Exception e) {
			AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
		}
    }

	private String getReportDir(){
		// Built and created only on the first call, then cached; the later config lookups happen
		// only once.
		if(reportDir==null){
			reportDir=Environment.getExternalStorageDirectory()+StringDecoder.decode(new byte[]{}, new byte[]{});
			String dirName=AppConfigManager.getInstance().getConfig().getDirectoryName();
			reportDir=reportDir+dirName+StringDecoder.decode(new byte[]{}, new byte[]{});
			reportDir=reportDir+StringDecoder.decode(new byte[]{}, new byte[]{});
			File dir=new File(reportDir);
			if(!dir.exists()){
				dir.mkdirs();
			}
		}
		return reportDir;
	}

	/**
	 * Delegates to handleReportFile with the given path; ReportThread is its caller.
	 */
	public static void uploadReport(CrashReporter r, Context context, String filePath) {
		r.handleReportFile(context,filePath);
	}

	// One line per custom entry: key, separator, value.
	private String formatCustomData(){
		// An empty map yields an empty string; lines follow HashMap iteration order, which is
		// unspecified.
		String s="";
		for(Map.Entry entry : customData.entrySet()){
			s=s+(String)entry.getKey()+StringDecoder.decode(new byte[]{}, new byte[]{})+(String)entry.getValue()+"\n";
		}
		return s;
	}

	public static Context getContext(CrashReporter report) {
		return report.context;
	}

	/**
	 * Deletes only names returned by getReportFiles, which come from the app's internal files
	 * directory; without a context, nothing is deleted.
	 */
	public void deleteReportFiles(){
		String[] names=getReportFiles();
		if(names!=null){
			for(String name : names){
				new File(context.getFilesDir(), name).delete();
			}
		}
	}

	/**
	 * Writes a header of fixed text plus the current Date, then one raw key=value line per entry,
	 * without the escaping of Properties.store; null properties write nothing.
	 */
	public synchronized void storeProperties(OutputStream out, Properties properties) throws IOException {
		if(properties==null){
			return;
		}
		String lineSeparator=System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if(lineSeparator==null){
			lineSeparator="\n";
		}
		StringBuilder builder=new StringBuilder(200);
		// The writer is flushed but not closed, so the caller still owns and must close the
		// stream.
		OutputStreamWriter writer=new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
		writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
		writer.write(new Date().toString());
		writer.write(lineSeparator);
		for(Map.Entry<Object, Object> entry : properties.entrySet()){
			// Each key and value is cast to String, so a non-String entry throws
			// ClassCastException.
			builder.append((String) entry.getKey());
			builder.append('=');
			builder.append((String) entry.getValue());
			builder.append(lineSeparator);
			writer.write(builder.toString());
			builder.setLength(0);
		}
		writer.flush();
	}

	public synchronized void setReportUri(Uri uri){
		reportUri=uri;
	}

	/**
	 * A null mode falls back to interactionMode, and a null throwable is replaced by a placeholder
	 * Exception, so a report is always produced.
	 */
	public void handleException(Throwable e, ReportingInteractionMode mode){
		if(mode==null){
			mode=interactionMode;
		}
		if(e==null){
			e=new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		collectDeviceInfo(context);
		reportProperties.put(customDataKey, formatCustomData());
		StringWriter stringWriter=new StringWriter();
		PrintWriter printWriter=new PrintWriter(stringWriter);
		// A null message is appended as the text "null" by PrintWriter.append.
		printWriter.append(e.getMessage());
		e.printStackTrace(printWriter);
		LogUtil.logThrowable(e);
		// Each cause's trace is printed again after the top-level trace, which already lists the
		// chain.
		for(Throwable cause=e.getCause(); cause!=null; cause=cause.getCause()){
			cause.printStackTrace(printWriter);
		}
		reportProperties.put(stackTraceKey, stringWriter.toString());
		printWriter.close();
		hasFatalMarker=false;
		hasWarningMarker=false;
		String path=writeReportFile();
		AppLog.info(logTag, path, this);
		// notifyReportSaved runs only when neither marker was found and the mode is SILENT or
		// TOAST.
		if(!hasFatalMarker && !hasWarningMarker){
			if(mode!=ReportingInteractionMode.SILENT && mode!=ReportingInteractionMode.TOAST){
				ReportingInteractionMode notificationMode=ReportingInteractionMode.NOTIFICATION;
			}
			else{
				notifyReportSaved(context, null);
			}
		}
	}

    public void restoreDefaultHandler(){
    	if(defaultHandler!=null){
    		Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    	}
    }

    public void setInteractionMode(ReportingInteractionMode mode){
    	this.interactionMode=mode;
    }

    public void setExtras(Bundle extras){
    	this.extras=extras;
    }

    /**
     * Starts a new ReportThread without setting its file name or path.
     */
    public void startReportThread(){
    	new ReportThread().start();
    }

    /**
     * Returns null when no context or files directory is available; otherwise returns the names
     * ending in the fixed suffix.
     */
    public String[] getReportFiles(){
    	Context context=this.context;
    	if(context==null){
    		return null;
    	}
    	File filesDir=context.getFilesDir();
    	if(filesDir==null){
    		return null;
    	}
    	return filesDir.list(new FilenameFilter() {
    		@Override
    		public boolean accept(File dir, String name) {
    			if(name!=null){
    				return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    			}
    			return false;
    		}
    	});
    }

    public void putCustomData(String key, String value){
    	customData.put(key, value);
    }

    public void reportException(Throwable e){
    	handleException(e, interactionMode);
    }

    /**
     * Setting crashTypeKey makes writeReportFile prefix the file name, and the mode is forced to
     * SILENT.
     */
    public void handleSilentException(Throwable e){
    	reportProperties.put(crashTypeKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
    	handleException(e, ReportingInteractionMode.SILENT);
    }

    /**
     * An empty array returns true; the array itself must not be null.
     */
    public boolean allReportsHavePrefix(String[] names){
    	for(String name : names){
    		if(!name.startsWith(reportPrefix)){
    			return false;
    		}
    	}
    	return true;
    }

	/**
	 * The current handler is read before this one replaces it; reversing the two steps would save
	 * this instance as its own previous handler.
	 */
	public void install(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    	this.context = context;
    }

    @Override
	public void uncaughtException(Thread t, Throwable e) {
    	try{
    		restoreDefaultHandler();
	        reportException(e);
    	}
    	catch(Exception e1){
    		;
    	}

    	// In TOAST mode the thread waits 4000 ms before continuing.
    	if (interactionMode == ReportingInteractionMode.TOAST){
	        try {
				Thread.sleep(4000);
			} catch (InterruptedException e1) {
				AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
			}
    	}

    	// Calls the saved handler, so install must have found a non-null handler when SILENT is
    	// used.
    	if (interactionMode == ReportingInteractionMode.SILENT){
    		defaultHandler.uncaughtException(t, e);
    	}
    	else{
    		StringDecoder.decode(new byte[]{}, new byte[]{});
    		try {
				// Looks up the app label for the log line; a failed lookup is logged, and the
				// restart still follows.
				CharSequence appName = this.context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(this.context.getPackageManager());
				AppLog.error(logTag, appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage(), e);
			} catch (PackageManager.NameNotFoundException e2) {
				AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e2);
			}
			finally {
				// Restart the application process whatever happened above.
				AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
				ProcessPhoenix.triggerRebirth(context);
			}
    	}
    }

    // Hook called once a report has been saved in silent or toast mode; does nothing here.
    public void notifyReportSaved(Context context, String message){
    }

    /**
     * Background thread that passes fileName to uploadReport; any exception is logged as a warning
     * instead of escaping run.
     */
    public final class ReportThread extends Thread{
    	private String filePath=null;
    	private String fileName=null;
    	public void setFilePath(String filePath){
    		this.filePath=filePath;
    	}
    	/**
    	 * Sets the outer context only when none is set, so a context given by install is kept.
    	 */
    	public void ensureContext(Context context){
    		if(getContext(CrashReporter.this)==null){
    			setContext(CrashReporter.this,context);
    		}
    	}
    	public void setFileName(String fileName){
    		this.fileName=fileName;
    	}

    	@Override
    	public void run()
    	{
    		try{
    			uploadReport(CrashReporter.this,getContext(CrashReporter.this),fileName);
    		}
    		catch(Exception e)
    		{
    			AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
    		}
    	}
    }

}
