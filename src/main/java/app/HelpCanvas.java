/*
 * Shows a full-screen help page: instruction text scrolled by a Scroller over a background, a back
 * button in the bottom-right corner, and optional top and bottom ads. Key presses and pointer
 * drags feed the scroller. Key code -7, or a pointer release over the back button, returns to the
 * parent menu. A press records its coordinates and may select an ad; the release opens that ad,
 * clears the selection and moves the stored pointer off-screen. The parent's timer runs only while
 * this canvas is shown.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class HelpCanvas extends Canvas
{ private Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	private MenuScreen parent;
	private StartMidlet midlet;
	private static String helpText = " #    #    Move the Eraser by 4 & 6 buttons or the navigation button, & bring it under the falling letters."+
	                          "#    Press the '5' or 'Ok' button to erase the letters."+
					          "#    Avoid erasing the numbers. If the eraser touches any number the game will end."+
					          "#    You get +5 point for each letter, and each missed letter will decrease your score by 5. #      #    ";
	private Scroller scroller;
	private int pointerX, pointerY;
	public HelpCanvas(MenuScreen parent, StartMidlet midlet)
	{
		setFullScreenMode(true);
		this.parent=parent;
		this.midlet=midlet;
		// The scroller is sized from the canvas after full-screen mode is requested, so it uses
		// the full-screen dimensions.
		scroller=new Scroller(helpText, getWidth(),getHeight());
		scroller.setText(helpText);
	}
	public final void paint(Graphics g)
	{   
	
		// On a device reporting model "J205" that is wider than 260 pixels, only the landscape
		// warning is painted. The early return skips the text, the back button and the ads.
		if((getWidth()>260)
									&& AdManager.getDeviceModel().equals("J205"))
					{
						
						g.setColor(0x000000);
						g.fillRect(0, 0, getWidth(), getHeight());
						g.setColor(255, 255, 255);
						Font font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
						g.setFont(font);
						g.drawString("Landscape view ", getWidth()/2-(font.stringWidth("Landscape view "))/2, getHeight()/2-40, Graphics.TOP|Graphics.LEFT);
						g.drawString(" is not supported.", getWidth()/2-(font.stringWidth(" is not supported."))/2, getHeight()/2-20, Graphics.TOP|Graphics.LEFT);
						g.drawString("Please switch back", getWidth()/2-(font.stringWidth("Please switch back"))/2, getHeight()/2+20, Graphics.TOP|Graphics.LEFT);
						g.drawString("to Portrait view.", getWidth()/2-(font.stringWidth("to Portrait view."))/2, getHeight()/2+40, Graphics.TOP|Graphics.LEFT);
						return;
					}
					else
					{
							g.drawImage(Resources.background, 0,0,0);
							g.setFont(font);
							g.drawString("Help", getWidth()/2-(font.stringWidth("Help "))/2,25, 0);
						}
						scroller.draw(g);
					// The back button is highlighted only while the last pressed point lies
					// strictly inside the corner rectangle sized by the selected image. For
					// example, on a 240x320 screen with a 40x30 image, x must be 201 to 239 and y
					// must be 291 to 319.
					if((pointerX>getWidth()-Resources.backButtonSelected.getWidth()) && (pointerX<getWidth()) && (pointerY>getHeight()-Resources.backButtonSelected.getHeight()) && (pointerY<getHeight())){
						System.out.println("inside");
						g.drawImage(Resources.backButtonSelected, getWidth()-Resources.backButtonSelected.getWidth(), getHeight()-Resources.backButtonSelected.getHeight(), Graphics.TOP|Graphics.LEFT);
					}else{
						g.drawImage(Resources.backButton, getWidth()-Resources.backButton.getWidth(), getHeight()-Resources.backButton.getHeight(), Graphics.TOP|Graphics.LEFT);
					}
					
		  // Ads and fullscreen handling
          if(AdManager.isAdsEnabled()){
	  	    	// Resets the clip to the whole canvas before the ads are laid out and drawn.
	  	    	g.setClip(0,0,getWidth(),getHeight());
	    		AdManager.layoutAds(getWidth(), getHeight(), 2, getHeight()
					- 30);
		
		// Caps each ad at 30 pixels high, to match the layout offset of getHeight() - 30 passed
		// above.
		if (AdManager.getTopAdHeight() > 30) {
			AdManager.setTopAdSize(AdManager.getTopAdWidth(), 30);

		}
		if (AdManager.getBottomAdHeight() > 30) {
			AdManager.setBottomAdSize(AdManager.getBottomAdWidth(), 30);
		}
		AdManager.drawTopAd(g);
		AdManager.drawBottomAd(g);
          }
			
		
		
	}
	 public final void keyPressed(int c) {
	        switch (c) {
	            case -7:
	                midlet.display.setCurrent(parent);
	                
	                if (AdManager.isAdsEnabled()) {
	                    AdManager.setTopAdSelected(true);
	                    AdManager.setBottomAdSelected(false);
	                }
	                break;
	        }
	        // Every key reaches the scroller, including -7 after the switch back to the parent.
	        scroller.scroll(c);
	        repaint();
	    }
	 protected final void showNotify() {
		 parent.startTimer();
	    }
	 protected final void hideNotify () {
		 parent.stopTimer();
	    }
	 public final void pointerPressed(int pointX, int pointY){
		 pointerX=pointX;
		 pointerY=pointY;
		 	  if(AdManager.isAdsEnabled()){
		        	  // The top ad is selected for y from 1 to 39. The bottom ad is selected for y
		        	  // strictly between height-80 and height-40, which is 241 to 279 on a
		        	  // 320-pixel screen. A tap anywhere else keeps the previous selection.
		        	  if(pointerY>0 && pointerY<40){
		        		  AdManager.setTopAdSelected(true);
		        		  AdManager.setBottomAdSelected(false);
		        	  }
		        	  else if(pointerY>(getHeight()-80) && pointerY<(getHeight()-40)){
		        		  AdManager.setBottomAdSelected(true);
		        		  AdManager.setTopAdSelected(false);
		        	  }
		          }
		 repaint();
	 }
	 public final void pointerReleased(int pointX, int pointY){
		 // Uses the same rectangle as the highlight test in paint, so the back action fires only
		 // where the highlight shows.
		 if((pointX>getWidth()-Resources.backButtonSelected.getWidth()) && (pointX<getWidth()) && (pointY>getHeight()-Resources.backButtonSelected.getHeight()) && (pointY<getHeight())){
		    	parent.screen=parent.screenMain;
		    	midlet.display.setCurrent(parent);
		    }
			  
			  if(AdManager.isAdsEnabled()){
		      		if(AdManager.isTopAdSelected()){
							if(AdManager.hasTopAd()){
								AdManager.openTopAd();
							}
					
		      		}else if(AdManager.isBottomAdSelected()){
		    	  		if(AdManager.hasBottomAd()){
		    	  			AdManager.openBottomAd();
		    	  		}
		      		}
			  }
			AdManager.setTopAdSelected(false);
			AdManager.setBottomAdSelected(false);
			// Parks the pointer at -10,-10, outside the back-button rectangle, so the next paint
			// draws the unhighlighted image.
			pointerX=-10;
			pointerY=-10;
			repaint();
	 }
	 public final void pointerDragged(int x, int y){
		   // Scroll direction follows the drag direction
		   if(pointerY>y){
			   scroller.scroll(-2);
		   }
		   else if(pointerY<y){
			   scroller.scroll(-1);
		   }
		   pointerY=y;
		   
		  repaint();
	 }
	
	    }
