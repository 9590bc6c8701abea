/*
 * Edits a contact card's name, address, phone, signature and avatar, then writes them to the
 * PERSONINFO row with the card's id. Tapping the avatar slides up a bottom menu: taking a photo
 * has the camera write a time-named png into saveDir, and browsing resolves a gallery pick to a
 * file path. Either path goes to processImage, which sends files over 100 KB to a square crop
 * activity and copies smaller ones into saveDir. The avatar steps and the save share contactCard's
 * head URL. A successful save updates the application's current Person, broadcasts the card and
 * finishes.
 */
package com.misato.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.bean.ContactCardBean;
import com.misato.bean.Person;
import com.misato.db.DatabaseHelper;
import com.misato.util.Logger;
import com.misato.util.BitmapHelper;
import com.misato.util.ContactApplications;
import com.misato.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EditInfoActivity extends Activity implements View.OnClickListener {

	private EditText nameEdit;
	private EditText addressEdit;
	private EditText phoneEdit;
	private EditText signatureEdit;
	private ImageButton saveButton;
	private ImageButton backButton;
	
	private TextView avatarView = null;

	private ContactCardBean contactCard = null;
	private TranslateAnimation slideInAnimation;
	TranslateAnimation slideOutAnimation;
	AlertDialog menuDialog;

	boolean menuShown = true;

	/**
	 * Request codes that onActivityResult uses to tell the pick, camera and crop results apart.
	 */
	private final int requestPick = 6;
	private final int requestCamera = 7;
	private final int requestCrop = 8;
	
	/**
	 * Static, so the name survives across instances in the process, and the camera result rebuilds
	 * its path from it.
	 */
	private static String photoFileName = "";
	private String pickedPath = null;
	public String folderName = null;
	Bitmap avatarBitmap = null;
	
	/**
	 * Target file of the crop or of the small-image copy. The crop branch of onActivityResult
	 * reads the crop output back from here.
	 */
	String croppedPath = "";
	String saveDir = "";
	
	Intent broadcastIntent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Resources resources = this.getResources();

		// Overwrites the resources' configuration with default values, such as font scale 1,
		// before the layout is inflated.
		Configuration configuration = new Configuration();

		configuration.setToDefaults();
		
		resources.updateConfiguration(configuration,
				resources.getDisplayMetrics());

		this.setContentView(R.layout.personinfo_edit);
		
		folderName="common";
		// saveDir ends with a separator, so processImage can append file names to it directly.
		saveDir = FileUtils.getRootDir() + getString(R.string.constant_photo_dir) + File.separator;

		contactCard = (ContactCardBean) this.getIntent().getSerializableExtra(
				"contactCardBean");
		// Opened without a card, the screen edits the local user's (row 0); the avatar steps set
		// its head URL.
		if (contactCard == null) {
			contactCard = new ContactCardBean();
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		// Moves from one screen height below to the final place in 300 ms. setFillAfter keeps the
		// end position, and slideOutAnimation does the reverse.
		slideInAnimation = new TranslateAnimation(0f, 0f, screenHeight, 0f);
		slideInAnimation.setDuration(300);
		slideInAnimation.setFillAfter(true);

		slideOutAnimation = new TranslateAnimation(0f, 0f, 0f, screenHeight);
		slideOutAnimation.setDuration(300);
		slideOutAnimation.setFillAfter(true);
		slideOutAnimation.setAnimationListener(new SlideOutListener(this));
		
	
		Drawable drawable =resources.getDrawable(R.drawable.img_default_avatar);
		
		this.saveButton = (ImageButton) this
				.findViewById(R.id.headerview_btnContact);
		this.saveButton.setOnClickListener(this);

		this.backButton = (ImageButton) this
				.findViewById(R.id.headerview_btnReturn);
		this.backButton.setOnClickListener(this);

		this.avatarView = (TextView) this.findViewById(R.id.txtPhoto);
		this.avatarView.setOnClickListener(this);

		this.nameEdit = (EditText) this.findViewById(R.id.txtName);
		this.addressEdit = (EditText) this.findViewById(R.id.txtAdd);
		this.phoneEdit = (EditText) this.findViewById(R.id.txtPhoneNum);
		this.signatureEdit = (EditText) this.findViewById(R.id.txtSignature);
		this.avatarView.setText(R.string.take_photo);
		this.avatarView.setBackgroundDrawable(drawable);

		if (contactCard != null) {
			nameEdit.setText(contactCard.getFullName());
			phoneEdit.setText(contactCard.getPhoneNum());
			addressEdit.setText(contactCard.getAddress());
			signatureEdit.setText(contactCard.getSignature());
			// The stored head path is decoded and prepared. If decoding yields no bitmap, the
			// default drawable and the "take photo" label remain.
			if (!TextUtils.isEmpty(contactCard.getHeadUrl())) {
				avatarBitmap = BitmapFactory.decodeFile(contactCard.getHeadUrl());
				avatarBitmap = BitmapHelper.prepareAvatar(avatarBitmap);
				if (this.avatarBitmap != null) {
					avatarView
							.setBackgroundDrawable(new BitmapDrawable(avatarBitmap));
					avatarView
							.setText("");
					avatarView.setGravity(android.view.Gravity.CENTER);
					avatarView.setPadding(0, 0, 0, 0);
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headerview_btnReturn:
			finish();
			break;
		case R.id.headerview_btnContact:
			if (contactCard == null) {
				contactCard = new ContactCardBean();
			}
			// The fields come from the edit boxes, while the head URL was already set by
			// processImage or by the crop result.
			contactCard.setFullName(nameEdit.getText().toString());
			contactCard.setAddress(addressEdit.getText().toString());
			contactCard.setPhoneNum(phoneEdit.getText().toString());
			contactCard.setSignature(signatureEdit.getText().toString());
			try {
				DatabaseHelper dbHelper = new DatabaseHelper(
						this);
				ContentValues cv = new ContentValues();
				cv.put("FULLNAME",
						contactCard.getFullName());
				cv.put("PHONENUM",
						contactCard.getPhoneNum());
				cv.put("ADDRESS",
						contactCard.getAddress());
				cv.put("SIGNATURE",
						contactCard.getSignature());
				cv.put("HEADURL",
						contactCard.getHeadUrl());
				// Matches the row by the card id rendered as a string. The returned row count
				// decides success.
				int updatedRows = dbHelper.update(
						"PERSONINFO",
						cv,
						"ID = ?",
						new String[] { contactCard.getId() + "" });
				// A failed save keeps the screen open and tells no one of a change.
				if (updatedRows <= 0) {// 修改联系人资料信息失败.
					Toast.makeText(this,R.string.db_personinfo_update_fail, Toast.LENGTH_SHORT).show();
					return;
				}else{//修改联系人资料信息成功
					//更新全局的本地用户实体数据
					Person currentPerson = ((ContactApplications)(this.getApplication())).getCurrentPerson();
					currentPerson.setHeadUrl(contactCard.getHeadUrl());
					currentPerson.setDisplayName(contactCard.getFullName());
					currentPerson.setPhoneNum(contactCard.getPhoneNum());
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this,R.string.db_personinfo_update_fail, Toast.LENGTH_SHORT).show();
				return;
			}
			
			//发送广播
			broadcastIntent = new Intent();
			broadcastIntent.setAction("com.fragment.myInfo_Change");
			broadcastIntent.putExtra("ContactCardBean",	contactCard);
			this.sendBroadcast(broadcastIntent);
        
			finish();
			break;
		case R.id.txtPhoto:
			// A second tap while the menu is showing does nothing, so dialogs never stack.
			if (menuDialog != null && menuDialog.isShowing()) {
				break;
			}
			menuDialog = new AlertDialog.Builder(this).create();
			// show() runs before the window content is set, because the AlertDialog installs its
			// own layout when first shown; setting the content afterwards replaces it.
			menuDialog.show();
			LayoutInflater inflater = LayoutInflater.from(this);
			View menuView = inflater.inflate(
					R.layout.fragment_more_photo_select, null);
			menuDialog.getWindow().setContentView(menuView);
			menuDialog.setCanceledOnTouchOutside(true);
			menuDialog.getWindow().setLayout(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			menuDialog.getWindow().setGravity(Gravity.BOTTOM);
			menuShown = true;

			menuDialog.setOnKeyListener(new MenuKeyListener(this, menuView));
			menuDialog.setOnDismissListener(new MenuDismissListener(
					this));
			menuView.startAnimation(slideInAnimation);
			View btnTakePhoto = menuView
					.findViewById(R.id.photo_dialog_takephoto);
			View btnPickPhoto = menuView
					.findViewById(R.id.photo_dialog_browse);
			View btnCancel = menuView.findViewById(R.id.photo_dialog_cancel);
			btnTakePhoto.setOnClickListener(this);
			btnPickPhoto.setOnClickListener(this);
			btnCancel.setOnClickListener(this);
			break;
		case R.id.photo_dialog_browse:
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_PICK);
			startActivityForResult(intent, requestPick);
			// The button's parent is the menu layout, which slides out while the picker opens.
			if (v.getParent() instanceof View)
				((View) v.getParent()).startAnimation(slideOutAnimation);
			break;
		case R.id.photo_dialog_takephoto:
			// The camera is launched only when external storage is mounted. Otherwise the menu
			// just slides out.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				try {
					photoFileName = "";
					// Milliseconds since the epoch plus ".png", so each shot gets a new file name.
					photoFileName = String.valueOf((new Date()).getTime())
							+ ".png";
					File dir = new File(saveDir);
					if (!dir.exists())
						dir.mkdirs();
					Intent takePhotoIntent = new Intent(
							"android.media.action.IMAGE_CAPTURE");
					Uri imageUri = Uri.fromFile(new File(saveDir,
							photoFileName));
					takePhotoIntent.putExtra("orientation", 0);
					// With EXTRA_OUTPUT the camera writes to the file itself, so the result intent
					// carries no image and onActivityResult rebuilds the path from saveDir and
					// photoFileName.
					takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(takePhotoIntent, requestCamera);
				} catch (ActivityNotFoundException e) {
				}
			}
			if (v.getParent() instanceof View)
				((View) v.getParent()).startAnimation(slideOutAnimation);
			break;

		case R.id.photo_dialog_cancel:
			if (v.getParent() instanceof View)
				((View) v.getParent()).startAnimation(slideOutAnimation);
			break;
		}
	}

	/**
	 * Either crops or copies the image; in both cases the new avatar ends up under saveDir.
	 */
	private void processImage(String origPath) {
		
		try {
			File rawFile=new File(origPath);
			if(!rawFile.exists()){
				return;
			}
			// Size in whole KB by integer division. 102400 bytes gives 100 and is used directly,
			// while 103424 bytes gives 101 and goes to crop.
			if (rawFile.length() / 1024 > 100) {// /大小超过100K，则调用系统裁剪图片功能
				Intent intent = new Intent();
				intent.setAction("com.android.camera.action.CROP");
				Uri uri = Uri.parse("file://" + origPath);
				intent.setDataAndType(uri, "image/*");
				// Falls back to two named crop activities; if neither exists the picture is not
				// used and the edits stay.
				if (!hasActivity(intent)) {// 查看是否系有匹配的剪裁软件，没有就用系统的
					boolean found = false;
					intent.setClassName("com.android.gallery",
							"com.android.camera.CropImage");
					found = hasActivity(intent);
					if (!found) {
						intent.setClassName("com.android.camera",
								"com.android.camera.CropImage");
						found = hasActivity(intent);
						if (!found) {
							return;
						}
					}
				}
				// Name from the current time to the second plus "c.jpg".
				String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
						.format(new Date()) + "c.jpg";
				if (!ensureDirectory(saveDir)) {// 判断目录是否存在
					Toast.makeText(this, R.string.photo_path,Toast.LENGTH_LONG).show();
				} else {
					croppedPath = (new File(saveDir + fileName)).getAbsolutePath();
					// Asks for a 1:1 crop without scaling, written to croppedUri instead of being
					// returned as data. The result arrives with requestCrop.
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("scale", false);
					intent.putExtra("return-data", false);
					Uri croppedUri = Uri.parse("file://" + croppedPath);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,croppedUri);
					startActivityForResult(intent, requestCrop);
				}
			//没超过100k也没事，就拿到缓存中加载
			} else {
				String fileName = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date()) + "c.jpg";
				if (!ensureDirectory(saveDir)) {
					Toast.makeText(this, R.string.photo_path,Toast.LENGTH_LONG).show();
				} else {
					// A small image is decoded for display, and the original file is copied into
					// saveDir. The copy's path, not the original's, becomes the head URL.
					avatarBitmap = BitmapFactory
							.decodeFile(origPath);
					// An undecodable file leaves both the avatar view and the head URL unchanged.
					if (avatarBitmap != null) {
						avatarBitmap = BitmapHelper.prepareAvatar(avatarBitmap);
						File cropDirFile = new File(saveDir+fileName);
						croppedPath = (cropDirFile).getAbsolutePath();
						FileUtils.copyFile(rawFile, cropDirFile);
					    avatarView.setBackgroundDrawable(new BitmapDrawable(avatarBitmap)); 
						avatarView.setText("");
						contactCard.setHeadUrl(croppedPath);
					}
				}
			}
		} catch (OutOfMemoryError e) {
			// An OutOfMemoryError from decoding a large file is swallowed after requesting a GC,
			// and the avatar stays as it was.
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
			System.gc();
		}
	}

	/**
	 * True when at least one activity resolves for the intent under MATCH_DEFAULT_ONLY.
	 */
	private boolean hasActivity(Intent intent) {
		PackageManager pm = this.getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return (activities.size() > 0);
	}

	/**
	 * True if the directory already exists. Otherwise it returns the result of mkdirs.
	 */
	private static boolean ensureDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists())
			return dir.mkdirs();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String image = null;
		if ((requestCode == requestPick) && (resultCode == RESULT_OK)) {
			android.net.Uri uri = null;
			if (data != null) {
				uri = data.getData();
				if (!TextUtils.isEmpty(uri.getAuthority())) {
					Cursor cursor = this.getContentResolver().query(uri,
							new String[] { Media.DATA }, null, null, null);
					if (null == cursor) {
						Toast.makeText(this.getApplicationContext(),	getString(R.string.no_image_of_phone),Toast.LENGTH_SHORT).show();
						System.gc();
						return;
					}
					// A picture the provider has no row or no path for leaves pickedPath null.
					pickedPath = cursor.moveToFirst() && cursor.getColumnIndex(Media.DATA) >= 0
							? cursor.getString(cursor.getColumnIndex(Media.DATA)) : null;
					cursor.close();
					image = pickedPath;
					Logger.info(this.getClass().getName(), "browseimage path=" + image);
					if (null == image) {
						Toast.makeText(this.getApplicationContext(),getString(R.string.can_not_get_image_file_path), Toast.LENGTH_SHORT).show();
						System.gc();
						return;
					}
					processImage(image);
				}
			}
		} else if ((requestCode == requestCamera)&& (resultCode == RESULT_OK)) {
			try {
				// The path is rebuilt from the static photoFileName because the camera returns no
				// data.
				image = (new File(saveDir, photoFileName)).getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Logger.info(this.getClass().getName(),"takephoto path="+ image);
            boolean mounted= FileUtils.isSdCardMounted();
            if(mounted==false){
            	Toast.makeText(this.getApplicationContext(),getString(R.string.sdcard_unmounted), Toast.LENGTH_LONG).show();
				return;
            }
			if (null == image) {
				return;
			}
			processImage(image);
		} else if (requestCrop == requestCode) {
			avatarBitmap = BitmapFactory.decodeFile(croppedPath);
			if (avatarBitmap != null) {
				avatarBitmap = BitmapHelper.prepareAvatar(avatarBitmap);
				
				//同步修改
			    avatarView.setBackgroundDrawable(new BitmapDrawable(avatarBitmap)); 
				avatarView.setText("");
				contactCard.setHeadUrl(croppedPath);
			}
		}
	}
}
