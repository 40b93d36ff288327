/*
 * Builds paths under a "cs" folder on external storage and saves, copies, captures and deletes
 * files there. When external storage is not mounted, ensureDirOrCache and saveBitmap fall back to
 * a named subfolder of the app cache directory, while getFilePath and saveBitmapJpg use the
 * external folders regardless. saveViewImage chains captureView and saveBitmapJpg, and
 * clearImageCache hands deleteRecursively on the image folder to ThreadPoolManager.
 */
package modulebase.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.jalvalio.executor.ThreadPoolManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import modulebase.ui.activity.BaseApplication;

public class FileStorage {
	/**
	 * Evaluated once when the class loads, so every directory below is fixed to the external
	 * storage root found at that moment.
	 */
	public final static String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	public final static String appDir = rootDir + File.separator + "cs";
	public final static String fileDir = appDir + File.separator + "file";
	public final static String cardDir = appDir + File.separator + "card";
	public final static String imageDir = appDir + File.separator + "image";
	public final static String viewDir = appDir + File.separator + "view";
	private static final String dbDir = appDir + File.separator + "db";
	private static final String txtDir = appDir + File.separator + "txt";
	private static final String soundDir = appDir + File.separator + "sound";
	
	
	

	/**
	 * Any exception from the state query is reported as not mounted.
	 */
	public static boolean isSdCardMounted() {
		try {
			String sdCardStatus = Environment.getExternalStorageState();
			return sdCardStatus.equals(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// uses the external directory when storage is mounted, otherwise a subfolder of the cache dir
	private static String ensureDirOrCache(String dir, String packageName) {
		String path = null;
		if(isSdCardMounted()) {
			File mdir = new File(dir);
			if (!mdir.exists()) {
				mdir.mkdirs();
			}
			path = mdir.getPath();
		}else {
			// The second argument is only the subfolder name, so "sound" gives <cacheDir>/sound.
			path = BaseApplication.appContext.getCacheDir().getPath() + File.separator + packageName;
			new File(path).mkdirs();
		}
		return path;
	}

	public static String getSoundPath(String id){
		String mdir = ensureDirOrCache(soundDir, "sound");
		// The id passes through PasswordEncoder.encode to form the file name; a null or empty id
		// returns the folder path followed by a bare separator.
		String filename = (id == null || id.length() == 0) ? "" : PasswordEncoder.encode(id);
		return mdir + File.separator + filename;
	}
	
	/**
	 * Returns silently when either file is null or the source is missing; otherwise creates the
	 * destination's parent folders and copies in 1024-byte chunks, overwriting the destination.
	 */
	public static void copyFile(File fromFile, File toFile) {
		if(fromFile == null || toFile == null) {
			return;
		}
		if(!fromFile.exists()) return;
		try {
			String toFileDirPath = toFile.getParent();
			File toFileDir = new File(toFileDirPath);
			if (!toFileDir.exists()) {
				toFileDir.mkdirs();
			}
			FileInputStream fis = new FileInputStream(fromFile);
			FileOutputStream fos = new FileOutputStream(toFile);
			byte[] buf = new byte[1024];
			int len;
			while ((len = fis.read(buf)) > 0) {
				fos.write(buf, 0, len);
			}
			fis.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates fileDir when needed but not the file itself; name is appended as given.
	 */
	public static String getFilePath(String name) {
		File dir = new File(fileDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return fileDir + File.separator + name;
	}

	/**
	 * Output is always PNG. The .png suffix is added only when isPng is true.
	 */
	public static String saveBitmap(Bitmap bitmap, String tempName, boolean isPng) {
		File fileFolder = null;
		String path;
		if(isSdCardMounted()){
			fileFolder = new File(FileStorage.imageDir);
			if (!fileFolder.exists()) {
				fileFolder.mkdirs();
			}
			path = fileFolder.getPath();
		} else {
			path = BaseApplication.appContext.getCacheDir().getPath() + File.separator + "image";
			new File(path).mkdirs();
		}
		// tempName is used as given unless isPng is true, so "a" becomes .../image/a or
		// .../image/a.png.
		String filePath = path + File.separator + tempName;
		if(isPng){
			filePath += ".png";
		}
		File myCaptureFile = new File(filePath);

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(myCaptureFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// An empty string signals failure.
			filePath = "";
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return filePath;
	}

	/**
	 * Lays the view out at its current size and draws it over white into a new ARGB_8888 bitmap; a
	 * zero width or height makes createBitmap throw.
	 */
	public static Bitmap captureView(View v) {
		int w = v.getWidth();
		int h = v.getHeight();
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		c.drawColor(Color.WHITE);

		v.layout(0, 0, w, h);
		v.draw(c);
		return bmp;
	}

	/**
	 * Files are deleted directly; for a folder each child is deleted first, since File.delete
	 * removes only empty directories, then the folder itself. A path that is neither a file nor a
	 * folder is left untouched.
	 */
	public static void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}

		if (file.isDirectory()) {
			File[] childFiles = file.listFiles();
			if (childFiles == null || childFiles.length == 0) {
				file.delete();
				return;
			}
			for (File childFile : childFiles) {
				deleteRecursively(childFile);
			}
			file.delete();
		}
	}

	public static void clearImageCache() {
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// ensureDirOrCache picks the same external or cache folder that saveBitmap writes
				// to, creating it first if needed, before it is deleted.
				String mdir = ensureDirOrCache(FileStorage.imageDir, "image");
				File file = new File(mdir);
				FileStorage.deleteRecursively(file);
			}
		});
	}

	/**
	 * Enables and configures the drawing cache around the capture and destroys it afterwards;
	 * returns the path from saveBitmapJpg, which is "" on failure.
	 */
	public static String saveViewImage(View view, String name){
		view.setDrawingCacheEnabled(true);
		view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		view.setDrawingCacheBackgroundColor(Color.WHITE);
		Bitmap bitmap = FileStorage.captureView(view);
		String path = FileStorage.saveBitmapJpg(bitmap, name);
		view.destroyDrawingCache();

		return path;
	}

	/**
	 * Writes cardDir/<cardName>.jpg; any exception during the write prints its trace and makes the
	 * result "".
	 */
	public static String saveBitmapJpg(Bitmap bitmap, String cardName) {
		String imagePath;
		try {

			imagePath = FileStorage.cardDir + "/" + cardName + ".jpg";

			File folder = new File(FileStorage.cardDir);
			if (!folder.exists()) {
				folder.mkdirs();
			}
			File file = new File(imagePath);
			FileOutputStream outStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
			outStream.flush();
			outStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			imagePath = "";
		}
		Logger.logError("imagePath", "imagePath=" + imagePath);
		return imagePath;
	}
}
