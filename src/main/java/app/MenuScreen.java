/*
 * Draws and drives a start menu and its options list on one full-screen canvas, with optional top
 * and bottom ad banners handled through AdManager. The field screen picks what paint draws. The
 * key handlers move selectedItem or selectedOption, where a value below zero means no entry is
 * chosen, often because a banner has focus. keyReleased or pointerReleased then passes the choice
 * to activateSelected or handleOption. For touch, pointerPressed stores the point and forces a
 * paint whose hit tests set the selection, so the release acts on the item under the finger.
 * loadImages must run before the options screen or key navigation, because both read the icon
 * arrays it builds.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class MenuScreen extends Canvas {
    /**
     * Width and height read once in the constructor; the backgrounds and the options layout use
     * these cached values, while the landscape check in paint asks getWidth again.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * screenMain, screenHelp, screenExit and screenOptions hold fixed ids (0, 1, 3, 4) that are
     * compared against screen; only main and options are drawn by this canvas itself.
     */
    int screenMain;
    private int screenHelp;
    private int screenOptions;
    private int screenExit;
    /**
     * Id of the screen paint currently draws; handleOption sets it back to screenMain and
     * activateSelected sets it to screenOptions.
     */
    int screen;
    /**
     * Index into optionIcons that is highlighted on the options screen; it is -1 or -2 while a
     * banner has focus, and length + 1 right after the up key moves focus to the top banner.
     */
    private int selectedOption;
    /**
     * Vertical gap in pixels between option buttons; it stays 0 until showNotify sets it to 5.
     */
    private int itemGap;
    /**
     * itemX and itemTop are scratch positions rewritten on each paint of the options list.
     */
    private int itemX;
    private int itemTop;
    private HelpCanvas helpScreen;
    private StartMidlet midlet;
    private Font font;
    private Image[] menuIcons;
    private Image[] menuHighlights;
    /**
     * Option buttons and their highlighted twins; the two arrays always have the same length and
     * order, and the in-game options screen keeps its own copies that handleOption updates in
     * step.
     */
    Image[] optionIcons;
    Image[] optionHighlights;
    /**
     * Main menu entry in focus: 0 play, 1 options, then free apps, help and exit as numbered in
     * activateSelected; -1 and -2 stand for the top and bottom banner during key navigation.
     */
    private int selectedItem;
    /**
     * visibleItems is fixed at 5; scrollOffset is kept by the key handlers as the first visible
     * row.
     */
    private int visibleItems;
    private int scrollOffset;
    /**
     * Set by loadImages: extendedMenu adds the free apps entry (5 menu items instead of 4),
     * extendedOptions adds the remove ads option (5 options instead of 4).
     */
    private boolean extendedMenu;
    private boolean extendedOptions;
    /**
     * Last touch point; pointerReleased moves it to -100 so that later paints do not keep hitting
     * a button.
     */
    private int pointerX;
    private int pointerY;
    /**
     * Number of updateAds calls since the banners were last marked for reload.
     */
    private int adCounter = 0;
    /**
     * Refresh timer, non-null only between startTimer and stopTimer.
     */
    private Timer timer;

    /**
     * Builds the canvas in full-screen mode and sets up the screen ids, font and help canvas. Only
     * the part above is done here; the icon arrays come later from loadImages.
     */
    public MenuScreen(StartMidlet midlet) {
        this.selectedOption = 0;
        this.setFullScreenMode(true);
        this.midlet = midlet;
        this.screenWidth = this.getWidth();
        this.screenHeight = this.getHeight();
        this.screenMain = 0;
        this.screenHelp = 1;
        this.screenExit = 3;
        this.screenOptions = 4;
        this.visibleItems = 5;
        this.scrollOffset = 0;
        this.screen = this.screenMain;
        // A Resources instance is created before the help canvas is built and before any drawing
        // reads the static Resources images.
        new Resources();
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        this.helpScreen = new HelpCanvas(this, this.midlet);
        // When a top banner exists it takes the first focus, so both selections start at -1 and no
        // menu button is highlighted.
        if (AdManager.isAdsEnabled() && AdManager.hasTopAd()) {
            AdManager.setTopAdSelected(true);
            this.selectedItem = -1;
            this.selectedOption = -1;
        } else {
            this.selectedItem = 0;
            this.selectedOption = 0;
        }

    }

    /**
     * Builds the icon arrays for both screens. The sound and vibration buttons show the current
     * Settings flags, and each array gets one extra entry when AdManager offers remove ads or free
     * apps. Call this before showing the options screen or handling keys.
     */
    public final void loadImages() {
        if (AdManager.hasRemoveAds()) {
            this.extendedOptions = true;
            this.optionIcons = new Image[5];
            // Index 0 is always sound and index 1 always vibration; handleOption relies on these
            // positions when it swaps the pictures.
            if (!Settings.soundOff) {
                this.optionIcons[0] = Resources.soundOnButton;
            } else {
                this.optionIcons[0] = Resources.soundOffButton;
            }

            if (!Settings.vibrationOff) {
                this.optionIcons[1] = Resources.vibrationOnButton;
            } else {
                this.optionIcons[1] = Resources.vibrationOffButton;
            }

            this.optionIcons[2] = Resources.aboutButton;
            this.optionIcons[3] = Resources.removeAdsButton;
            this.optionIcons[4] = Resources.mainMenuButton;
            this.optionHighlights = new Image[5];
            if (!Settings.soundOff) {
                this.optionHighlights[0] = Resources.soundOnButtonSelected;
            } else {
                this.optionHighlights[0] = Resources.soundOffButtonSelected;
            }

            if (!Settings.vibrationOff) {
                this.optionHighlights[1] = Resources.vibrationOnButtonSelected;
            } else {
                this.optionHighlights[1] = Resources.vibrationOffButtonSelected;
            }

            this.optionHighlights[2] = Resources.aboutButtonSelected;
            this.optionHighlights[3] = Resources.removeAdsButtonSelected;
            this.optionHighlights[4] = Resources.mainMenuButtonSelected;
        } else {
            this.extendedOptions = false;
            this.optionIcons = new Image[4];
            if (!Settings.soundOff) {
                this.optionIcons[0] = Resources.soundOnButton;
            } else {
                this.optionIcons[0] = Resources.soundOffButton;
            }

            if (!Settings.vibrationOff) {
                this.optionIcons[1] = Resources.vibrationOnButton;
            } else {
                this.optionIcons[1] = Resources.vibrationOffButton;
            }

            this.optionIcons[2] = Resources.aboutButton;
            this.optionIcons[3] = Resources.mainMenuButton;
            this.optionHighlights = new Image[4];
            if (!Settings.soundOff) {
                this.optionHighlights[0] = Resources.soundOnButtonSelected;
            } else {
                this.optionHighlights[0] = Resources.soundOffButtonSelected;
            }

            if (!Settings.vibrationOff) {
                this.optionHighlights[1] = Resources.vibrationOnButtonSelected;
            } else {
                this.optionHighlights[1] = Resources.vibrationOffButtonSelected;
            }

            this.optionHighlights[2] = Resources.aboutButtonSelected;
            this.optionHighlights[3] = Resources.mainMenuButtonSelected;
        }

        // The order here (play, options, free apps, help, exit) matches the item numbers used by
        // activateSelected; paint does not read these arrays and draws the buttons straight from
        // Resources.
        if (AdManager.hasFreeApps()) {
            this.extendedMenu = true;
            this.menuIcons = new Image[5];
            this.menuIcons[0] = Resources.playButton;
            this.menuIcons[1] = Resources.optionsButton;
            this.menuIcons[2] = Resources.freeAppsButton;
            this.menuIcons[3] = Resources.helpButton;
            this.menuIcons[4] = Resources.exitButton;
            this.menuHighlights = new Image[5];
            this.menuHighlights[0] = Resources.playButtonSelected;
            this.menuHighlights[1] = Resources.optionsButtonSelected;
            this.menuHighlights[2] = Resources.freeAppsButtonSelected;
            this.menuHighlights[3] = Resources.helpButtonSelected;
            this.menuHighlights[4] = Resources.exitButtonSelected;
        } else {
            this.extendedMenu = false;
            this.menuIcons = new Image[4];
            this.menuIcons[0] = Resources.playButton;
            this.menuIcons[1] = Resources.optionsButton;
            this.menuIcons[2] = Resources.helpButton;
            this.menuIcons[3] = Resources.exitButton;
            this.menuHighlights = new Image[4];
            this.menuHighlights[0] = Resources.playButtonSelected;
            this.menuHighlights[1] = Resources.optionsButtonSelected;
            this.menuHighlights[2] = Resources.helpButtonSelected;
            this.menuHighlights[3] = Resources.exitButtonSelected;
        }

    }

    /**
     * On a wide J205 screen only a notice asking for portrait mode is drawn. Otherwise paint
     * clears to black and draws the current screen, then the banners. Drawing the main menu also
     * chooses the selection: a button that matches the selection or lies under the last touch
     * point is highlighted and becomes selectedItem.
     */
    protected final void paint(Graphics g) {
        // A width over 260 on that model counts as landscape; no menu or banner is drawn in that
        // state.
        if (this.getWidth() > 260 && AdManager.getDeviceModel().equals("J205")) {
            g.setFont(Resources.font);
            g.setColor(0);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.setColor(255, 255, 255);
            g.drawString("This application does not", this.getWidth() / 2, this.getHeight() / 2 - Resources.font.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(" support Landscape mode.", this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
            g.drawString("Please shift your device", this.getWidth() / 2, this.getHeight() / 2 + Resources.font.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(" to Portrait mode.", this.getWidth() / 2, this.getHeight() / 2 + 2 * Resources.font.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
        } else {
            g.setColor(0);
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            g.setFont(this.font);
            // Options rows start a quarter of the way down the screen, and each paint starts from
            // that point again.
            this.itemX = 0;
            this.itemTop = this.getHeight() / 4;
            int j;
            if (this.screen == this.screenMain) {
                // Menu buttons sit at fixed slots from Resources: slot 0 options (item 1), slot 1
                // play (item 0), slot 2 free apps (item 2), and slots 3 and 4 exit and help, whose
                // item numbers depend on extendedMenu.
                g.drawImage(Resources.uiBackground, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                // Hit test with strict bounds: with buttonX[0] = 20 and a button 100 wide,
                // pointerX 21 to 119 counts as inside, while 20 or 120 does not. When the pointer
                // is inside, the highlight branch writes selectedItem, and that is how a tap
                // selects.
                if (this.selectedItem != 1 && (this.pointerX <= Resources.buttonX[0] || this.pointerX >= Resources.buttonX[0] + Resources.optionsButton.getWidth() || this.pointerY <= Resources.buttonY[0] || this.pointerY >= Resources.buttonY[0] + Resources.optionsButton.getHeight())) {
                    g.drawImage(Resources.optionsButton, Resources.buttonX[0], Resources.buttonY[0], Graphics.LEFT | Graphics.TOP);
                } else {
                    this.selectedItem = 1;
                    g.drawImage(Resources.optionsButtonSelected, Resources.buttonX[0], Resources.buttonY[0], Graphics.LEFT | Graphics.TOP);
                }

                if (this.selectedItem != 0 && (this.pointerX <= Resources.buttonX[1] || this.pointerX >= Resources.buttonX[1] + Resources.playButton.getWidth() || this.pointerY <= Resources.buttonY[1] || this.pointerY >= Resources.buttonY[1] + Resources.playButton.getHeight())) {
                    g.drawImage(Resources.playButton, Resources.buttonX[1], Resources.buttonY[1], Graphics.LEFT | Graphics.TOP);
                } else {
                    this.selectedItem = 0;
                    g.drawImage(Resources.playButtonSelected, Resources.buttonX[1], Resources.buttonY[1], Graphics.LEFT | Graphics.TOP);
                }

                // the free apps button only exists in the extended menu
                if (this.selectedItem != 2 && (this.pointerX <= Resources.buttonX[2] || this.pointerX >= Resources.buttonX[2] + Resources.freeAppsButton.getWidth() || this.pointerY <= Resources.buttonY[2] || this.pointerY >= Resources.buttonY[2] + Resources.freeAppsButton.getHeight()) || !this.extendedMenu) {
                    if (this.extendedMenu) {
                        g.drawImage(Resources.freeAppsButton, Resources.buttonX[2], Resources.buttonY[2], Graphics.LEFT | Graphics.TOP);
                    }
                } else {
                    this.selectedItem = 2;
                    g.drawImage(Resources.freeAppsButtonSelected, Resources.buttonX[2], Resources.buttonY[2], Graphics.LEFT | Graphics.TOP);
                }

                if (this.extendedMenu) {
                    // In the extended menu exit is item 4 (slot 3) and help is item 3 (slot 4);
                    // the inner extendedMenu checks always take their first branch here.
                    if (this.selectedItem != 4 && (this.pointerX <= Resources.buttonX[3] || this.pointerX >= Resources.buttonX[3] + Resources.exitButton.getWidth() || this.pointerY <= Resources.buttonY[3] || this.pointerY >= Resources.buttonY[3] + Resources.exitButton.getHeight())) {
                        g.drawImage(Resources.exitButton, Resources.buttonX[3], Resources.buttonY[3], Graphics.LEFT | Graphics.TOP);
                    } else {
                        if (this.extendedMenu) {
                            this.selectedItem = 4;
                        } else {
                            this.selectedItem = 3;
                        }

                        g.drawImage(Resources.exitButtonSelected, Resources.buttonX[3], Resources.buttonY[3], Graphics.LEFT | Graphics.TOP);
                    }

                    if (this.selectedItem != 3 && (this.pointerX <= Resources.buttonX[4] || this.pointerX >= Resources.buttonX[4] + Resources.helpButton.getWidth() || this.pointerY <= Resources.buttonY[4] || this.pointerY >= Resources.buttonY[4] + Resources.helpButton.getHeight())) {
                        g.drawImage(Resources.helpButton, Resources.buttonX[4], Resources.buttonY[4], Graphics.LEFT | Graphics.TOP);
                    } else {
                        if (this.extendedMenu) {
                            this.selectedItem = 3;
                        } else {
                            this.selectedItem = 2;
                        }

                        g.drawImage(Resources.helpButtonSelected, Resources.buttonX[4], Resources.buttonY[4], Graphics.LEFT | Graphics.TOP);
                    }
                } else {
                    // In the 4-item menu exit is item 3 and help is item 2, matching the
                    // non-extended branch of activateSelected.
                    if (this.selectedItem != 3 && (this.pointerX <= Resources.buttonX[3] || this.pointerX >= Resources.buttonX[3] + Resources.exitButton.getWidth() || this.pointerY <= Resources.buttonY[3] || this.pointerY >= Resources.buttonY[3] + Resources.exitButton.getHeight())) {
                        g.drawImage(Resources.exitButton, Resources.buttonX[3], Resources.buttonY[3], Graphics.LEFT | Graphics.TOP);
                    } else {
                        if (this.extendedMenu) {
                            this.selectedItem = 4;
                        } else {
                            this.selectedItem = 3;
                        }

                        g.drawImage(Resources.exitButtonSelected, Resources.buttonX[3], Resources.buttonY[3], Graphics.LEFT | Graphics.TOP);
                    }

                    if (this.selectedItem != 2 && (this.pointerX <= Resources.buttonX[4] || this.pointerX >= Resources.buttonX[4] + Resources.helpButton.getWidth() || this.pointerY <= Resources.buttonY[4] || this.pointerY >= Resources.buttonY[4] + Resources.helpButton.getHeight())) {
                        g.drawImage(Resources.helpButton, Resources.buttonX[4], Resources.buttonY[4], Graphics.LEFT | Graphics.TOP);
                    } else {
                        if (this.extendedMenu) {
                            this.selectedItem = 3;
                        } else {
                            this.selectedItem = 2;
                        }

                        g.drawImage(Resources.helpButtonSelected, Resources.buttonX[4], Resources.buttonY[4], Graphics.LEFT | Graphics.TOP);
                    }
                }
            } else if (this.screen == this.screenOptions) {
                g.drawImage(Resources.background, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

                // Each option is centred horizontally and stacked downward. Example: with height
                // 320, 40-pixel icons and a gap of 5, the rows start at 80, 125 and 170. The same
                // pointer hit test chooses which row is highlighted and writes selectedOption.
                for(j = 0; j < this.optionIcons.length; ++j) {
                    this.itemX = this.screenWidth / 2 - this.optionIcons[j].getWidth() / 2;
                    if (this.selectedOption != j && (this.pointerX <= this.itemX || this.pointerX >= this.itemX + this.optionIcons[j].getWidth() || this.pointerY <= this.itemTop || this.pointerY >= this.itemTop + this.optionIcons[j].getHeight())) {
                        g.drawImage(this.optionIcons[j], this.itemX, this.itemTop, Graphics.LEFT | Graphics.TOP);
                    } else {
                        this.selectedOption = j;
                        g.drawImage(this.optionHighlights[j], this.itemX, this.itemTop, Graphics.LEFT | Graphics.TOP);
                    }
                    this.itemTop += this.optionIcons[j].getHeight() + this.itemGap;
                }
            } else if (this.screen != this.screenHelp) {
                if (this.screen == this.screenExit) {
                    this.midlet.display.setCurrent(null);
                }
            }

            // Banners are placed at y 0 and at height - 2, and each is capped at 25 pixels high.
            // Example: a bottom ad 50 high is resized to its width by 25.
            if (AdManager.isAdsEnabled()) {
                AdManager.layoutAds(this.screenWidth, this.screenHeight, 0, this.screenHeight - 2);
                if (AdManager.getTopAdHeight() > 25) {
                    AdManager.setTopAdSize(AdManager.getTopAdWidth(), 25);
                }

                if (AdManager.getBottomAdHeight() > 25) {
                    AdManager.setBottomAdSize(AdManager.getBottomAdWidth(), 25);
                }

                // The clip is reset to the full screen so that earlier drawing cannot cut the
                // banners off.
                g.setClip(0, 0, this.screenWidth, this.screenHeight);
                AdManager.drawTopAd(g);
                AdManager.drawBottomAd(g);
            }
        }

    }

    /**
     * Clears both selections, marks a banner as selected when the touch falls in its band, and
     * then paints at once. The paint's hit tests choose the item under the finger.
     */
    protected final void pointerPressed(int x, int y) {
        this.pointerX = x;
        this.pointerY = y;
        this.selectedItem = -1;
        this.selectedOption = -1;
        if (AdManager.isAdsEnabled()) {
            // The top band is 0 < x < width and 0 < y < top ad height; the bottom band is the last
            // bottom-ad-height pixels of the screen. A touch outside both bands clears both banner
            // flags.
            if (this.pointerX <= 0 || this.pointerX >= this.getWidth() || this.pointerY <= 0 || this.pointerY >= AdManager.getTopAdHeight()) {
                if (this.pointerX > 0 && this.pointerX < this.getWidth() && this.pointerY > this.getHeight() - AdManager.getBottomAdHeight() && this.pointerY < this.getHeight()) {
                    if (AdManager.isAdsEnabled()) {
                        AdManager.setBottomAdSelected(true);
                    }
                } else {
                    AdManager.setTopAdSelected(false);
                    AdManager.setBottomAdSelected(false);
                }
            } else if (AdManager.isAdsEnabled()) {
                AdManager.setTopAdSelected(true);
            }
        }

        this.repaint();
        this.serviceRepaints(); // selects the item under the pointer before the release acts on it
    }

    /**
     * Opens a banner if the release falls in its band and then always clears both banner flags.
     * After that it acts on whatever selection the press-time paint chose; -1 leaves
     * activateSelected and handleOption with nothing to do.
     */
    protected final void pointerReleased(int x, int y) {
        this.pointerX = x;
        this.pointerY = y;
        if (AdManager.isAdsEnabled()) {
            if (x <= 0 || x >= this.getWidth() || y <= 0 || y >= AdManager.getTopAdHeight()) {
                if (x > 0 && x < this.getWidth() && y > this.getHeight() - AdManager.getBottomAdHeight() && y < this.getHeight()) {
                    if (AdManager.isAdsEnabled()) {
                        AdManager.openBottomAd();
                    }

                    AdManager.setTopAdSelected(false);
                    AdManager.setBottomAdSelected(false);
                } else {
                    AdManager.setTopAdSelected(false);
                    AdManager.setBottomAdSelected(false);
                }
            } else {
                if (AdManager.isAdsEnabled()) {
                    AdManager.openTopAd();
                }

                AdManager.setTopAdSelected(false);
                AdManager.setBottomAdSelected(false);
            }
        }

        // The selection used here was set by the paint forced in pointerPressed, not by the
        // release point.
        if (this.screen == this.screenMain) {
            this.activateSelected();
        } else if (this.screen == this.screenOptions) {
            this.handleOption(this.selectedOption);
        }

        this.repaint();
        // Moving the point off screen stops the next paint from selecting the last tapped button
        // again.
        this.pointerX = -100;
        this.pointerY = -100;
    }

    protected final void pointerDragged(int x, int y) {
        if (this.screen == this.screenHelp) {
            this.repaint();
        }

    }

    /**
     * Fire (-5 or 5) only opens a focused banner; menu items are acted on in keyReleased. Up (2 or
     * -1) and down (8 or -2) move the focus through the menu entries and both banners, wrapping at
     * the ends. Every key repaints.
     */
    protected final void keyPressed(int k) {
        switch(k) {
            case -5:
            case Canvas.KEY_NUM5:
                if (this.screen == this.screenMain) {
                    if (AdManager.isTopAdSelected()) {
                        if (AdManager.hasTopAd()) {
                            System.out.println("--------TOP HIT----");
                            AdManager.openTopAd();
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                        }
                    } else if (AdManager.isBottomAdSelected() && AdManager.hasBottomAd()) {
                        System.out.println("----------BOTTOM HIT---");
                        AdManager.openBottomAd();
                        AdManager.setTopAdSelected(false);
                        AdManager.setBottomAdSelected(false);
                    }

                    this.repaint();
                } else if (this.screen == this.screenOptions) {
                    if (AdManager.isTopAdSelected()) {
                        if (AdManager.hasTopAd()) {
                            System.out.println("--------TOP HIT----");
                            AdManager.openTopAd();
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                        }
                    } else if (AdManager.isBottomAdSelected() && AdManager.hasBottomAd()) {
                        System.out.println("----------BOTTOM HIT---");
                        AdManager.openBottomAd();
                        AdManager.setTopAdSelected(false);
                        AdManager.setBottomAdSelected(false);
                    }

                    this.repaint();
                }
                break;
            // Up on the main menu steps selectedItem back. Below zero, focus moves first to the
            // top banner, then to the bottom banner, then wraps to the last entry. With 4 or 5
            // option icons and visibleItems 5, the length checks fail, so a wrap with no banners
            // lands on menuIcons.length - 1 (3 or 4).
            case Canvas.KEY_NUM2:
            case -1:
                if (this.screen == this.screenMain) {
                    System.out.println("UP KEY===========" + this.selectedItem);
                    --this.selectedItem;
                    if (AdManager.isAdsEnabled()) {
                        if (this.selectedItem < 0 && AdManager.hasTopAd() && !AdManager.isTopAdSelected() && !AdManager.isBottomAdSelected()) {
                            AdManager.setTopAdSelected(true);
                            AdManager.setBottomAdSelected(false);
                            this.scrollOffset = 0;
                        } else if (this.selectedItem < 0 && AdManager.hasBottomAd() && !AdManager.isBottomAdSelected()) {
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(true);
                            this.scrollOffset = 0;
                        } else if (this.selectedItem < 0 && !AdManager.hasTopAd() && !AdManager.hasBottomAd()) {
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            if (this.optionIcons.length > this.visibleItems) {
                                this.selectedItem = this.visibleItems;
                                this.scrollOffset = this.optionIcons.length - this.visibleItems;
                            } else {
                                this.selectedItem = this.menuIcons.length - 1;
                                this.scrollOffset = 0;
                            }

                            if (this.selectedItem < this.scrollOffset) {
                                --this.scrollOffset;
                            }
                        } else if (this.selectedItem < 0 && AdManager.isTopAdSelected() && AdManager.hasBottomAd() && !AdManager.isBottomAdSelected()) {
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(true);
                            this.scrollOffset = 0;
                        } else if (this.selectedItem < 0 && AdManager.isTopAdSelected() && !AdManager.hasBottomAd()) {
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            if (this.optionIcons.length > this.visibleItems) {
                                this.selectedItem = this.optionIcons.length - 1;
                                this.scrollOffset = this.optionIcons.length - this.visibleItems;
                            } else {
                                this.selectedItem = this.visibleItems - 1;
                                this.scrollOffset = 0;
                            }

                            if (this.selectedItem < this.scrollOffset) {
                                --this.scrollOffset;
                            }
                        } else if (this.selectedItem < 0 && AdManager.isBottomAdSelected()) {
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            this.selectedItem = this.visibleItems - 1;
                            this.scrollOffset = this.optionIcons.length - this.visibleItems;
                        } else if (this.selectedItem >= 0 && this.selectedItem < this.scrollOffset) {
                            --this.scrollOffset;
                        }
                    } else {
                        if (this.selectedItem < 0) {
                            if (this.optionIcons.length - 1 > this.visibleItems) {
                                this.selectedItem = this.visibleItems - 1;
                                this.scrollOffset = 0;
                            } else {
                                this.selectedItem = this.menuIcons.length - 1;
                            }
                        }

                        if (this.selectedItem < this.scrollOffset) {
                            --this.scrollOffset;
                        }
                    }
                } else if (this.screen == this.screenOptions) {
                    System.out.println("UP  KEY=option==========" + this.selectedOption);
                    --this.selectedOption;
                    System.out.println("Up KEY===========" + this.selectedOption);
                    if (this.selectedOption == -1 && !AdManager.isTopAdSelected() && AdManager.hasTopAd()) {
                        AdManager.setTopAdSelected(true);
                        AdManager.setBottomAdSelected(false);
                        this.selectedOption = this.optionIcons.length + 1;
                    } else if (this.selectedOption == this.optionIcons.length && AdManager.hasBottomAd() && !AdManager.isBottomAdSelected()) {
                        AdManager.setTopAdSelected(false);
                        AdManager.setBottomAdSelected(true);
                    } else {
                        AdManager.setTopAdSelected(false);
                        AdManager.setBottomAdSelected(false);
                    }

                    // Any value still below zero wraps to the last option.
                    if (this.selectedOption < 0) {
                        if (this.optionIcons.length > this.visibleItems) {
                            this.selectedOption = this.optionIcons.length - 1;
                            this.scrollOffset = this.optionIcons.length - this.visibleItems;
                        } else {
                            this.selectedOption = this.optionIcons.length - 1;
                        }
                    }
                }
                break;
            // Down on the main menu steps selectedItem forward. With ads, stepping past the last
            // entry gives -2 (bottom banner), -1 (top banner only) or 0. The chain below then
            // moves focus bottom banner, top banner, first entry. Trace for 5 items and both
            // banners: 4 goes to 5 then -2 (bottom), then -1 (top), then 0 (banners cleared).
            case Canvas.KEY_NUM8:
            case -2:
                if (this.screen == this.screenMain) {
                    System.out.println("DOWN KEY===========" + this.selectedOption);
                    ++this.selectedItem;
                    // Without ads, the selection simply wraps from the last entry to 0.
                    if (!AdManager.isAdsEnabled()) {
                        System.out.println("selIndex is**************/" + this.selectedItem);
                        if (this.selectedItem > this.menuIcons.length - 1) {
                            this.selectedItem = 0;
                            this.scrollOffset = 0;
                        }

                        if (this.selectedItem + 1 > this.scrollOffset + this.visibleItems) {
                            ++this.scrollOffset;
                        }
                    } else {
                        // Any real menu entry takes focus away from both banners.
                        if (this.selectedItem >= 0) {
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            System.out.println("---selIndex index---/" + this.selectedOption);
                            System.out.println("---menuItems ---/" + (this.optionIcons.length - 1));
                            if (this.selectedItem > this.menuIcons.length - 1) {
                                this.scrollOffset = 0;
                                if (AdManager.hasBottomAd()) {
                                    this.selectedItem = -2;
                                } else if (AdManager.hasTopAd()) {
                                    this.selectedItem = -1;
                                } else {
                                    this.selectedItem = 0;
                                }
                            }

                            if (this.selectedItem + 1 > this.scrollOffset + this.visibleItems) {
                                ++this.scrollOffset;
                            }

                            System.out.println("--OK 1111---/" + AdManager.hasBottomAd());
                        }

                        if (this.selectedItem < 0 && AdManager.hasBottomAd() && !AdManager.isBottomAdSelected() && !AdManager.isTopAdSelected()) {
                            System.out.println("---OK 0000");
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(true);
                            this.scrollOffset = 0;
                            this.selectedItem = -2;
                        } else if (this.selectedItem < 0 && !AdManager.hasBottomAd() && AdManager.hasTopAd() && !AdManager.isTopAdSelected()) {
                            System.out.println("---OK 1111");
                            AdManager.setTopAdSelected(true);
                            AdManager.setBottomAdSelected(false);
                            this.scrollOffset = 0;
                            this.selectedItem = -1;
                        } else if (this.selectedItem < 0 && !AdManager.hasTopAd() && !AdManager.hasBottomAd()) {
                            System.out.println("---OK 2222");
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            this.selectedItem = 0;
                            this.scrollOffset = 0;
                        } else if (this.selectedItem < 0 && AdManager.isBottomAdSelected() && AdManager.hasTopAd() && !AdManager.isTopAdSelected()) {
                            System.out.println("---OK 3333");
                            AdManager.setTopAdSelected(true);
                            AdManager.setBottomAdSelected(false);
                            this.scrollOffset = 0;
                            this.selectedItem = -1;
                        } else if (this.selectedItem < 0 && AdManager.isBottomAdSelected() && !AdManager.hasTopAd()) {
                            System.out.println("---OK 4444");
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            this.selectedItem = -1;
                            this.scrollOffset = 0;
                        } else if (this.selectedItem < 0 && AdManager.isTopAdSelected()) {
                            System.out.println("---OK 5555");
                            AdManager.setTopAdSelected(false);
                            AdManager.setBottomAdSelected(false);
                            this.selectedItem = -1;
                            this.scrollOffset = 0;
                        }
                    }
                } else if (this.screen == this.screenOptions) {
                    System.out.println("DOWN KEY=option==========" + this.selectedOption);
                    ++this.selectedOption;
                    if (this.selectedOption >= this.optionIcons.length && AdManager.hasBottomAd() && !AdManager.isBottomAdSelected()) {
                        AdManager.setBottomAdSelected(true);
                        AdManager.setTopAdSelected(false);
                        this.selectedOption = -2;
                    } else if (this.selectedOption < 0 && AdManager.hasTopAd() && !AdManager.isTopAdSelected()) {
                        AdManager.setBottomAdSelected(false);
                        AdManager.setTopAdSelected(true);
                    } else {
                        AdManager.setBottomAdSelected(false);
                        AdManager.setTopAdSelected(false);
                    }

                    if (this.selectedOption >= this.optionIcons.length) {
                        System.out.println("selected index is***************/" + this.selectedOption);
                        this.selectedOption = 0;
                        this.scrollOffset = 0;
                    }
                }
        }

        this.repaint();
    }

    /**
     * Fire release acts on the focused entry only when the selection is zero or more, so releasing
     * while a banner has focus does nothing here.
     */
    protected final void keyReleased(int k) {
        switch(k) {
            case -5:
            case Canvas.KEY_NUM5:
                if (this.screen == this.screenMain) {
                    if (this.selectedItem >= 0) {
                        this.activateSelected();
                    }

                    this.repaint();
                } else if (this.screen == this.screenOptions) {
                    if (this.selectedOption >= 0) {
                        this.handleOption(this.selectedOption);
                    }

                    this.repaint();
                }
        }

        this.repaint();
    }

    /**
     * Runs the main menu entry in selectedItem. The numbering depends on extendedMenu: 0 play, 1
     * options, 2 free apps, 3 help, 4 exit; without it 2 is help and 3 is exit. Any other value
     * does nothing.
     */
    private void activateSelected() {
        if (this.extendedMenu) {
            if (this.selectedItem == 0) {
                // Before the game starts, the selection is reset, so that returning to the menu
                // puts focus on the top banner (with ads) or on play.
                this.selectedOption = 0;
                if (AdManager.isAdsEnabled()) {
                    AdManager.setTopAdSelected(true);
                    this.selectedItem = -1;
                } else {
                    this.selectedItem = 0;
                }

                // The game canvas is put into its playing state and reset before it is shown; with
                // ads it is shown through AdManager, otherwise straight on the display.
                this.midlet.gameCanvas.state = this.midlet.gameCanvas.STATE_GAME;
                this.midlet.gameCanvas.reset();
                if (AdManager.isAdsEnabled()) {
                    AdManager.showCanvas(this.midlet.gameCanvas);
                } else {
                    this.midlet.display.setCurrent(this.midlet.gameCanvas);
                }
            } else if (this.selectedItem == 1) {
                if (AdManager.isAdsEnabled()) {
                    if (AdManager.hasTopAd()) {
                        AdManager.setTopAdSelected(true);
                        this.selectedOption = -1;
                    }
                } else {
                    this.selectedOption = 0;
                }

                // The options list is drawn by this same canvas, so only the screen id changes;
                // focus goes to the top banner when one exists.
                this.screen = this.screenOptions;
            } else if (this.selectedItem == 2) {
                AdManager.openFreeApps();
            } else if (this.selectedItem == 3) {
                // The help page and offset are set back to zero so help always opens at its start.
                HelpState.page = 0;
                HelpState.offset = 0;
                if (AdManager.isAdsEnabled() && AdManager.hasTopAd()) {
                    AdManager.setTopAdSelected(true);
                    AdManager.setBottomAdSelected(false);
                }

                this.midlet.display.setCurrent(this.helpScreen);
            } else if (this.selectedItem == 4) {
                if (AdManager.isAdsEnabled()) {
                    AdManager.showScreen(AdManager.getExitScreen());
                } else {
                    this.midlet.display.setCurrent(AdManager.getExitScreen());
                }
            }
        } else if (this.selectedItem == 0) {
            this.selectedOption = 0;
            if (AdManager.isAdsEnabled()) {
                AdManager.setTopAdSelected(true);
                this.selectedItem = -1;
            } else {
                this.selectedItem = 0;
            }

            this.midlet.gameCanvas.state = this.midlet.gameCanvas.STATE_GAME;
            this.midlet.gameCanvas.reset();
            if (AdManager.isAdsEnabled()) {
                AdManager.showCanvas(this.midlet.gameCanvas);
            } else {
                this.midlet.display.setCurrent(this.midlet.gameCanvas);
            }
        } else if (this.selectedItem == 1) {
            if (AdManager.isAdsEnabled()) {
                if (AdManager.hasTopAd()) {
                    AdManager.setTopAdSelected(true);
                    this.selectedOption = -1;
                }
            } else {
                this.selectedOption = 0;
            }

            this.screen = this.screenOptions;
        } else if (this.selectedItem == 2) {
            HelpState.page = 0;
            HelpState.offset = 0;
            if (AdManager.isAdsEnabled() && AdManager.hasTopAd()) {
                AdManager.setTopAdSelected(true);
                AdManager.setBottomAdSelected(false);
            }

            this.midlet.display.setCurrent(this.helpScreen);
        } else if (this.selectedItem == 3) {
            if (AdManager.isAdsEnabled()) {
                AdManager.showScreen(AdManager.getExitScreen());
            } else {
                this.midlet.display.setCurrent(AdManager.getExitScreen());
            }
        }

    }

    /**
     * Runs the option at index. With extendedOptions: 0 sound, 1 vibration, 2 about, 3 remove ads,
     * 4 back to main; without it 3 is back to main. The sound and vibration toggles swap the
     * pictures here and in the game's own options screen, then flip the Settings flag.
     */
    private void handleOption(int index) {
        if (this.extendedOptions) {
            if (index == 0) {
                if (!Settings.soundOff) {
                    this.optionHighlights[0] = Resources.soundOffButtonSelected;
                    this.optionIcons[0] = Resources.soundOffButton;
                    // The game's options screen keeps sound at index 1 and vibration at index 2,
                    // one place later than here, so the two lists are updated with different
                    // indexes.
                    this.midlet.gameCanvas.optionsScreen.optionHighlights[1] = Resources.soundOffButtonSelected;
                    this.midlet.gameCanvas.optionsScreen.optionIcons[1] = Resources.soundOffButton;
                    Settings.soundOff = true;
                } else if (Settings.soundOff) {
                    this.midlet.gameCanvas.optionsScreen.optionHighlights[1] = Resources.soundOnButtonSelected;
                    this.midlet.gameCanvas.optionsScreen.optionIcons[1] = Resources.soundOnButton;
                    this.optionHighlights[0] = Resources.soundOnButtonSelected;
                    this.optionIcons[0] = Resources.soundOnButton;
                    Settings.soundOff = false;
                }
            } else if (index == 1) {
                if (!Settings.vibrationOff) {
                    this.optionHighlights[1] = Resources.vibrationOffButtonSelected;
                    this.optionIcons[1] = Resources.vibrationOffButton;
                    this.midlet.gameCanvas.optionsScreen.optionHighlights[2] = Resources.vibrationOffButtonSelected;
                    this.midlet.gameCanvas.optionsScreen.optionIcons[2] = Resources.vibrationOffButton;
                    Settings.vibrationOff = true;
                } else if (Settings.vibrationOff) {
                    this.optionHighlights[1] = Resources.vibrationOnButtonSelected;
                    this.optionIcons[1] = Resources.vibrationOnButton;
                    this.midlet.gameCanvas.optionsScreen.optionHighlights[2] = Resources.vibrationOnButtonSelected;
                    this.midlet.gameCanvas.optionsScreen.optionIcons[2] = Resources.vibrationOnButton;
                    Settings.vibrationOff = false;
                }
            } else if (index == 2) {
                this.midlet.showAbout();
            } else if (index == 3) {
                AdManager.openRemoveAds();
            } else if (index == 4) {
                // Going back to the main menu puts focus on the top banner (with ads) or on play,
                // then switches the screen id.
                if (AdManager.isAdsEnabled()) {
                    AdManager.setTopAdSelected(true);
                    this.selectedItem = -1;
                } else {
                    this.selectedItem = 0;
                }

                this.screen = this.screenMain;
                this.midlet.display.setCurrent(this);
            }
        } else if (index == 0) {
            if (!Settings.soundOff) {
                this.optionHighlights[0] = Resources.soundOffButtonSelected;
                this.optionIcons[0] = Resources.soundOffButton;
                this.midlet.gameCanvas.optionsScreen.optionHighlights[1] = Resources.soundOffButtonSelected;
                this.midlet.gameCanvas.optionsScreen.optionIcons[1] = Resources.soundOffButton;
                Settings.soundOff = true;
            } else if (Settings.soundOff) {
                this.midlet.gameCanvas.optionsScreen.optionHighlights[1] = Resources.soundOnButtonSelected;
                this.midlet.gameCanvas.optionsScreen.optionIcons[1] = Resources.soundOnButton;
                this.optionHighlights[0] = Resources.soundOnButtonSelected;
                this.optionIcons[0] = Resources.soundOnButton;
                Settings.soundOff = false;
            }
        } else if (index == 1) {
            if (!Settings.vibrationOff) {
                this.optionHighlights[1] = Resources.vibrationOffButtonSelected;
                this.optionIcons[1] = Resources.vibrationOffButton;
                this.midlet.gameCanvas.optionsScreen.optionHighlights[2] = Resources.vibrationOffButtonSelected;
                this.midlet.gameCanvas.optionsScreen.optionIcons[2] = Resources.vibrationOffButton;
                Settings.vibrationOff = true;
            } else if (Settings.vibrationOff) {
                this.optionHighlights[1] = Resources.vibrationOnButtonSelected;
                this.optionIcons[1] = Resources.vibrationOnButton;
                this.midlet.gameCanvas.optionsScreen.optionHighlights[2] = Resources.vibrationOnButtonSelected;
                this.midlet.gameCanvas.optionsScreen.optionIcons[2] = Resources.vibrationOnButton;
                Settings.vibrationOff = false;
            }
        } else if (index == 2) {
            this.midlet.showAbout();
        } else if (index == 3) {
            if (AdManager.isAdsEnabled()) {
                AdManager.setTopAdSelected(true);
                this.selectedItem = -1;
            } else {
                this.selectedItem = 0;
            }

            this.screen = this.screenMain;
            this.midlet.display.setCurrent(this);
        }

    }

    /**
     * Counts calls and, every getAdRefreshInterval() calls, marks the banners as not loaded so
     * that AdManager fetches them again. It then paints at once so the banners are redrawn on each
     * call.
     */
    public final void updateAds() {
        ++this.adCounter;
        if (this.adCounter >= AdManager.getAdRefreshInterval()) {
            AdManager.setAdsLoaded(false);
            this.adCounter = 0;
            System.out.println("ADDS UPDATED ###################################");
        }

        this.repaint();
        this.serviceRepaints();
    }

    /**
     * Starts the refresh task at most once: the first run comes after 1 ms and then every 1000 ms,
     * each run getting this canvas.
     */
    public final void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
            this.timer.schedule(new RefreshTask(this), 1L, 1000L);
        }

    }

    /**
     * A cancelled java.util.Timer cannot take new tasks, so the field is cleared to let startTimer
     * make a fresh one.
     */
    public final void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

    }

    /**
     * Runs each time the canvas becomes visible. It sets the option gap used by paint, starts the
     * refresh timer when ads are on, and resets the focus to the top banner (-1) or the first
     * entry (0).
     */
    protected final void showNotify() {
        AdManager.isAdsEnabled();

        this.itemGap = 5;
        if (AdManager.isAdsEnabled()) {
            this.startTimer();
        }

        if (AdManager.isAdsEnabled()) {
            AdManager.setTopAdSelected(true);
            this.selectedItem = -1;
            this.selectedOption = -1;
        } else {
            this.selectedOption = 0;
            this.selectedItem = 0;
        }

    }

    /**
     * The refresh timer runs only while the canvas is shown, so it stops here when ads are on.
     */
    protected final void hideNotify() {
        if (AdManager.isAdsEnabled()) {
            this.stopTimer();
        }

        System.out.println("HIDE NOTIFY CALLED ==================");
    }
}
