/*
 * Loads the game's user-interface images from absolute resource paths in the application package
 * into public static fields that other classes read directly, and holds a shared small bold
 * monospace font plus five fixed button coordinates. Constructing a Resources object fills every
 * image field; until then they are null.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class Resources
{
	/**
	 * Static, so one constructor call makes the images visible app-wide; each further construction
	 * reloads and replaces them all.
	 */
	public static Image uiBackground, background;
	
	public static Image playButton, playButtonSelected;
	public static Image helpButton, helpButtonSelected;
	public static Image optionsButton, optionsButtonSelected;
	public static Image freeAppsButton, freeAppsButtonSelected;
	/**
	 * Created once at class initialization, independent of whether the constructor has run.
	 */
	public final static Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	
	public static Image aboutButton, aboutButtonSelected;
	public static Image mainMenuButton, mainMenuButtonSelected;
	public static Image soundOnButton, soundOnButtonSelected;
	public static Image removeAdsButton, removeAdsButtonSelected;
	public static Image soundOffButton, soundOffButtonSelected;
	public static Image vibrationOnButton, vibrationOnButtonSelected;
	public static Image vibrationOffButton, vibrationOffButtonSelected;
	public static Image exitButton, exitButtonSelected;
	public static Image pausedImage, resumeButton, resumeButtonSelected, backButton, backButtonSelected;
	
	/**
	 * Parallel to buttonY: index i gives the point (buttonX[i], buttonY[i]), so index 1 yields
	 * (60, 80); both arrays must keep the same length.
	 */
	public final static int[] buttonX={200, 60, 200, 200, 200};
	public final static int[] buttonY={80, 80, 130, 230, 180};
	
	/**
	 * Prefixes end with a slash because loadImage joins directory and file name with no separator.
	 */
	private String mainMenuPath="/MainMenuUI/";
	private String optionsPath="/Options_UI/";
	
	public Resources(){
		try{
			uiBackground=loadImage("/", "UI.jpg");
			background=loadImage("/GameCanvasUI/", "Background.jpg");
			playButton=loadImage(mainMenuPath, "Play_US.png");
			playButtonSelected=loadImage(mainMenuPath, "Play_S.png");
			helpButton=loadImage(mainMenuPath, "Help_US.png");
			helpButtonSelected=loadImage(mainMenuPath, "Help_S.png");
			optionsButton=loadImage(mainMenuPath, "Options_US.png");
			optionsButtonSelected=loadImage(mainMenuPath, "Options_S.png");
			freeAppsButton=loadImage(mainMenuPath, "Free_Apps_US.png");
			freeAppsButtonSelected=loadImage(mainMenuPath, "Free_Apps_S.png");
			
			exitButton=loadImage(mainMenuPath, "Exit_US.png");
			exitButtonSelected=loadImage(mainMenuPath, "Exit_S.png");
			
			pausedImage=loadImage("/GameCanvasUI/", "Paused.png");
			resumeButton=loadImage("/GameCanvasUI/", "Resume_US.png");
			resumeButtonSelected=loadImage("/GameCanvasUI/", "Resume_S.png");
			backButtonSelected=loadImage("/GameCanvasUI/", "back_1.png");
			backButton=loadImage("/GameCanvasUI/", "back.png");
			
			aboutButton=loadImage(optionsPath, "About_US.png");
			aboutButtonSelected=loadImage(optionsPath, "About_S.png");
			mainMenuButton=loadImage(optionsPath, "Main_Menu_US.png");
			mainMenuButtonSelected=loadImage(optionsPath, "Main_Menu_S.png");
			soundOnButton=loadImage(optionsPath, "Sound_On_US.png");
			soundOnButtonSelected=loadImage(optionsPath, "Sound_On_S.png");
			removeAdsButton=loadImage(optionsPath, "Remove_Ads_US.png");
			removeAdsButtonSelected=loadImage(optionsPath, "Remove_Ads_S.png");
			soundOffButton=loadImage(optionsPath, "Sound_Off_US.png");
			soundOffButtonSelected=loadImage(optionsPath, "Sound_Off_S.png");
			vibrationOnButton=loadImage(optionsPath, "Vibration_On_US.png");
			vibrationOnButtonSelected=loadImage(optionsPath, "Vibration_On_S.png");
			vibrationOffButton=loadImage(optionsPath, "Vibration_Off_US.png");
			vibrationOffButtonSelected=loadImage(optionsPath, "Vibration_Off_S.png");
			
			
			System.out.println("img loaded successfully in Resource Class");
		}catch(Exception e){
			System.out.println(">>>>Error in loading Resources");
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the path by plain concatenation, so "/MainMenuUI/" plus "Play_US.png" becomes
	 * "/MainMenuUI/Play_US.png".
	 */
	private static Image loadImage(String dir, String fileName){
	    try {
	      return Image.createImage(dir + fileName);
	    } catch (IOException e) {
	      // A missing or unreadable image yields null rather than aborting the remaining loads, so
	      // code drawing these fields must allow for null.
	      return null;
	    }
	  }
	
}
