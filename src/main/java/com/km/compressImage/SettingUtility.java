/*
 * Holds the compression settings in one shared instance that every screen reads and writes.
 * getInstance creates it on first use, and the constructor fills the save folder from
 * FolderUtility at that moment. The defaults are format "JPEG", skip size 0, no deletion of
 * originals, and zero width and height. The fields are public, so callers can change them without
 * the setters.
 */
package com.km.compressImage;

import com.fenneno.utility.FolderUtility;

public class SettingUtility 
{


	public  boolean IsmainRation=true;

	public boolean IsDeleteOrignalPhoto=false;
	/**
	 * sizeInKb and qualiotyPercentage are kept as text and stay null until a setter assigns them.
	 */
	public String saveImageFolderPath="",resultPhotoFormate="JPEG",sizeInKb,qualiotyPercentage;
	
	/**
	 * Both stay 0 until set.
	 */
	public float ImageWidth,ImageHeight;
	
	
	public boolean isDeleteOrignalPhoto() {
		return IsDeleteOrignalPhoto;
	}
	
	public String getSaveImageFolderPath() {
		return saveImageFolderPath;
	}
	public String getResultPhotoFormate() {
		return resultPhotoFormate;
	}
	public int getSkipphoto() {
		return skipphoto;
	}
	public void setDeleteOrignalPhoto(boolean deleteOrignalPhoto) {
		IsDeleteOrignalPhoto = deleteOrignalPhoto;
	}
	public void setSaveImageFolderPath(String saveImageFolderPath) {
		this.saveImageFolderPath = saveImageFolderPath;
	}
	public void setResultPhotoFormate(String resultPhotoFormate) {
		this.resultPhotoFormate = resultPhotoFormate;
	}
	public void setSkipphoto(int skipphoto) {
		this.skipphoto = skipphoto;
	}

	/**
	 * Holds a ListDialog.SkipSize value in KB, where 0 is the one matching "Unlimited", the
	 * default.
	 */
	public int skipphoto=0;


	 /**
	  * Static, so one settings object lives for the whole process once created.
	  */
	 public static  SettingUtility settingUtility;
	 	
	 	public SettingUtility() 
	 	{
	 		this.saveImageFolderPath=FolderUtility.mainfolder().getPath();
	 		
		}
	

	    /**
	     * The first call creates the instance; later calls return that same object, so a change
	     * made on one screen is seen on every other.
	     */
	    public static SettingUtility getInstance() {
	         if (settingUtility == null)
	        	 settingUtility = new SettingUtility();
	         return settingUtility;
	       
	    }

		public String getQualiotyPercentage() {
			return qualiotyPercentage;
		}

		public String getSizeInKb() {
			return sizeInKb;
		}

		public void setQualiotyPercentage(String qualiotyPercentage) {
			this.qualiotyPercentage = qualiotyPercentage;
		}

		public void setSizeInKb(String sizeInKb) {
			this.sizeInKb = sizeInKb;
		}

		public float getImageWidth() {
			return ImageWidth;
		}

		public float getImageHeight() {
			return ImageHeight;
		}

		public void setImageWidth(float imageWidth) {
			ImageWidth = imageWidth;
		}

		public void setImageHeight(float imageHeight) {
			ImageHeight = imageHeight;
		}

		public boolean isIsmainRation() {
			return IsmainRation;
		}

		public void setIsmainRation(boolean ismainRation) {
			IsmainRation = ismainRation;
		}
		

	    
}
