package app;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.AdController;

/**
 * This is main file in which all game managing logic is written for collecting balls 
 */
public final class GameScreen extends Canvas implements CommandListener {

	private Timer timer;// this timer runs the tick method for every 100 ms
	StartMidlet midlet;
	/**
	 * This field is static. While it is false, paint draws nothing. hideNotify clears it, and
	 * reset and showNotify set it.
	 */
	public static boolean running;
	private Font font;
	public final int width, height;
	public int state, STATE_GAME;
	private int STATE_OPTIONS;
	private Image spriteSheet;  //this sprite sheet contains the 7 images of colored ball used for random fall
	private Image movingObjImage, backgroundImage, emittedImage; // all images used in game are stored here
	private Image gameOverImage, plusImage, minusImage, replayOffImage; // all images used in game are stored here
	private Image replayOnImage, pauseOnImage, pauseOffImage; // all images used in game are stored here
	private Random random; // This is used for generating some random numbers
	private FallingObject[] fallingObjects;
	private int basketX, basketY, ballY, spawnX, plusX, plusY, minusX, minusY, pauseX, pauseY, fallSpeed, scoreX, scoreY,
			randomIndex; // Vars
	private Sprite basketSprite, ballSprite, objectSprites[];
	private int ballStep, basketStep, objectCount, startOffset, ticks, effectTimer; // ints
	private boolean tapped = false, replayPressed, menuPressed;  //varibales for pointer pressed action 
	private int score, scoreStep, catchThreshold;
	private Command yesCommand, noCommand, replayYesCommand, replayNoCommand; // confirmation commands
	private boolean gameOver, plusVisible, minusVisible; //Varibles for cheks when user perform any activity
	boolean paused;
	private int replayX, replayY, menuX, menuY; // ints
	public OptionsScreen optionsScreen; // this is shared object of OptionsScreen class
	/**
	 * -1 and 2 are also used while an ad has focus.
	 */
	private int selection = -1; // selected item on the game-over menu (0 replay, 1 main menu)
	private int adTicks = 0; // counter used for refreshing the ads
	private boolean resumeAfterHide;
	private int pointerX = -100; // ints for store the positions of pointer 
	private int pointerY = -100;
	private boolean dragged;
	private int buttonHeight; // menu button height

	/**
	 * Constructor for GameScreen class
	 * @param midlet = midlet variable
	 */
	public GameScreen(StartMidlet midlet) {
		this.midlet = midlet;
		// Full-screen mode is set before width and height are read, so they measure the
		// full-screen canvas. Both are final, so a later size change does not move the layout.
		setFullScreenMode(true); // for setting full screen mode
		width = super.getWidth(); // width of the canvas in px
		height = super.getHeight(); // height of the canvas in px
		optionsScreen = new OptionsScreen(this); // sahred object instance is created here

		STATE_GAME = 1;
		STATE_OPTIONS = 2;
		state = STATE_GAME; // initial state is set to Game state
		loadImages(); // used for loading all images used in game
		// reset reads movingObjImage, spriteSheet, ballSprite and fallingObjects, so it must run
		// after loadImages.
		reset(); // for setting original values to every variable

	}

	/**
	 * This method used for loading all the images which used in the game
	 */
	private void loadImages() {
		objectCount = 7;

		try { // loading Images using following method
			spriteSheet = Image.createImage("/GameCanvasUI" + "/Sprite.png");
			movingObjImage = Image.createImage("/GameCanvasUI" + "/moving_obj.png");
			backgroundImage = Image.createImage("/GameCanvasUI" + "/Background.jpg");
			plusImage = Image.createImage("/GameCanvasUI" + "/plus_5.png");
			minusImage = Image.createImage("/GameCanvasUI" + "/minus_5.png");
			emittedImage = Image.createImage("/GameCanvasUI" + "/emitted_obj.png");
			pauseOnImage = Image.createImage("/GameCanvasUI" + "/Pause_S.png");
			pauseOffImage = Image.createImage("/GameCanvasUI" + "/Pause_US.png");
			replayOffImage = Image.createImage("/GameCanvasUI" + "/Replay_US.png");
			replayOnImage = Image.createImage("/GameCanvasUI" + "/Replay_S.png");
			gameOverImage = Image.createImage("/GameCanvasUI" + "/Game-Over.png");

			System.out.println("img loaded successfully");
		} catch (IOException e) {
			System.out.println(">>>>Error in loading images");
			e.printStackTrace();
		}
		// The array must exist before createSprites fills it, and the sprites must exist before
		// the loop below reads their widths.
		objectSprites = new Sprite[objectCount];
		createSprites(); // This method creates new Sprits
		random = new Random(); // Here random variable is defined from Random class
		fallingObjects = new FallingObject[objectCount];

		for (int i = 0; i < fallingObjects.length; i++) { // for loop for spawning multiple random objects
			randomIndex = randomInt(objectCount);
			// nextInt needs a positive bound, so the canvas must be wider than a frame plus 10 px.
			// With width 240 and a 30 px frame, x falls in 0..199.
			spawnX = randomInt(width - objectSprites[i].getWidth() - 10);
			fallSpeed = randomRange(1, 4);
			fallingObjects[i] = new FallingObject(objectSprites[i], spawnX, 0, fallSpeed, randomIndex, false);
		}
	}

	/**
	 * This method is very important becuase it sets all the original values to every variable used in the game
	 * @return true
	 */
	public boolean reset() {
		score = 0; // score starts with zero at every reset
		scoreStep = 5; //one time pick this gives points or decreases points
		catchThreshold = 5; // objects valued below this may be caught, catching any other ends the game
		ticks = 0; // used for basic component of game logic ticks comes for every 100ms
		effectTimer = 0; // used for while showing minus or plus 5 value for few seconds
		ballStep = 15; // how mush speed the ball needs
		basketStep = 25; // how mush speed the basket needs
		if (AdController.isEnabled()) { // with ads shown nothing is preselected on the game-over menu
			selection = -1;
		} else {
			selection = 0;
		}
		ballY = height - movingObjImage.getHeight();
		basketX = width / 2 - movingObjImage.getWidth() / 2; // this centers the position of basket
		// The basket sits a quarter of its height lower than the ball's start row, so its bottom
		// quarter lies below the screen. With a 40 px image on a 320 px canvas, basketY is 290.
		basketY = height - movingObjImage.getHeight() + movingObjImage.getHeight() / 4;
		gameOver = false; // here gameOver is set to false becuase you can not lose a game which not started
		plusVisible = false;
		minusVisible = false;
		replayPressed = false;
		menuPressed = false;
		paused = false;
		running = true;

		ballSprite.setVisible(false); // this makes ball not visible also makes a logic simple
		for (int i = 0; i < fallingObjects.length; i++) { // now here loop for every falling object for reset their
															// features
			randomIndex = randomInt(objectCount);
			// Objects restart between one and two sprite heights above the top edge. With a 30 px
			// tall sheet that is 30 to 60 px, which staggers their entry.
			startOffset = randomRange(spriteSheet.getHeight(), 2 * spriteSheet.getHeight());
			fallSpeed = randomRange(1, 4); //random speed for ball
			spawnX = randomInt(width - objectSprites[i].getWidth() - 10); // spwaing pos of ball which depends upon game
																			// width

			if (fallingObjects[i] != null) { //if any of falling object may not below to any member so it is prevetned from this kind of problems
				fallingObjects[i].setFrame(randomIndex);
				fallingObjects[i].setX(spawnX);
				fallingObjects[i].setY(-startOffset);
				fallingObjects[i].setSpeed(fallSpeed);
				// Objects stay inactive until tick activates them on its schedule.
				fallingObjects[i].setActive(false);
			} else {
				System.out.println("Game resetting problem");
			}

		}
		System.out.println("Game has been resetted");
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM); //default fonts used in the game
		// defining different comammds
		yesCommand = new Command("Yes", Command.SCREEN, 4);
		// commandAction compares commands by reference, so it matches only the instances created
		// by the latest reset.
		noCommand = new Command("No", Command.BACK, 2);
		replayYesCommand = new Command("Yes", Command.SCREEN, 4);
		replayNoCommand = new Command("No", Command.BACK, 2);

		pointerX = -100; // again with position pointers of arrows ar restable
		pointerY = -100;
		dragged = false;

		return true;
	}

	/**
	 * This method puts a falling object back above the screen with a new frame and position,
	 * after it was caught or fell off the screen
	 * @param index tells that which index of value to reset
	 */
	private void resetObject(int index) {
		// Only the frame and position change; speed and active flag are kept.
		randomIndex = randomInt(objectCount);
		startOffset = randomRange(spriteSheet.getHeight(), 2 * spriteSheet.getHeight());
		spawnX = randomInt(width - objectSprites[index].getWidth() - 10);
		if (fallingObjects[index] != null) {
			fallingObjects[index].setFrame(randomIndex);
			fallingObjects[index].setX(spawnX);
			fallingObjects[index].setY(-startOffset);
		} else {
			System.out.println("falling object is null in resetting");
		}
	}

	/**
	 * This method used to create sprites of all images used in the game 
	 */
	private void createSprites() {
		try {
			/**
			 * Creates object of image which we want to get to sprite form
			 */
			for (int i = 0; i < objectCount; i++)
				objectSprites[i] = new Sprite(spriteSheet, spriteSheet.getWidth() / objectCount, spriteSheet.getHeight());

			basketSprite = new Sprite(movingObjImage, movingObjImage.getWidth(), movingObjImage.getHeight());
			ballSprite = new Sprite(emittedImage, emittedImage.getWidth(), emittedImage.getHeight());

			/**
			 * Makes the ball not visible
			 */
			ballSprite.setVisible(false);
		} catch (Exception e) {
			System.out.println("Exception in load Sprite Block" + e.getMessage());
		}
	}

	/**
	 * This method is used for painting all the images and shapes on the screen
	 */
	protected final void paint(Graphics g) {
		// On that model with a canvas wider than 260 px, paint only clears the screen to black and
		// draws nothing of the game.
		if (super.getWidth() > 260 && AdController.getModel().equals("J205")) { // only for this model
			g.setColor(0);
			g.fillRect(0, 0, super.getWidth(), super.getHeight());
			g.setColor(255, 255, 255);
			g.setColor(0);
			return;
		} else {
			if (running) {
				g.setFont(font);
				if (!gameOver) {
					if (state == STATE_GAME) {
						// GamePlay UI code
						g.setFont(font);
						g.setColor(0);

						// --------BackGround Image------
						g.drawImage(backgroundImage, 0, 0, 0);

						// ---------Falling Object---------
						for (int i = 0; i < fallingObjects.length; i++)
							fallingObjects[i].paint(g);

						// --------Pause button----------
						pauseX = width - pauseOffImage.getWidth();
						// The pause button moves down by the banner height when ads are on. pauseX
						// and pauseY are set only here, so pointer hit tests use the position from
						// the last paint.
						if (AdController.isEnabled())
							pauseY = pauseOffImage.getHeight() / 2 + AdController.getBannerHeight();
						else
							pauseY = pauseOffImage.getHeight() / 2;
						if (paused) {
							g.drawImage(pauseOnImage, pauseX, pauseY, 0);
						} else
							g.drawImage(pauseOffImage, pauseX, pauseY, 0);

						// --------Score------------------
						g.setColor(0);
						g.drawString("Score:" + score, font.stringWidth("Score:") / 4, pauseY, 0);
						
						// ------Basket-----------------
						if (movingObjImage != null && ballSprite != null) {
							basketSprite.setFrame(0);
							basketSprite.setPosition(basketX, basketY);
							basketSprite.paint(g);
							ballSprite.setFrame(0);
							if (ballSprite.isVisible()) {
								// The ball is drawn only while its row is inside the screen.
								if (ballY > 0 && ballY < height) {
									// With the default reference pixel at the top-left, the ball's
									// left edge lines up with the basket's left edge.
									ballSprite.setRefPixelPosition(basketX, ballY - emittedImage.getHeight() / 2);
									ballSprite.paint(g);
								}
							} else
								ballSprite.setRefPixelPosition(-10, -10);
						}
						// --------Plus and Minus 5--------------
						if (minusImage != null && plusImage != null) {
							if (plusVisible) {
								// The effect rises 5 px per paint and is hidden when effectTimer
								// next reaches a multiple of 10. effectTimer is not cleared when
								// the effect starts, so if it was at 7 the effect lasts about 3
								// ticks, not 10.
								plusY -= 5;
								g.drawImage(plusImage, plusX, plusY, 0);
								if (effectTimer % 10 == 0) {
									plusVisible = false;
									plusY = 0;
									plusX = 0;
									effectTimer = 0;
								}
							}
							if (minusVisible) {
								minusY -= 5;
								g.drawImage(minusImage, minusX, minusY, 0);
								if (effectTimer % 10 == 0) {
									minusVisible = false;
									minusY = 0;
									minusX = 0;
									effectTimer = 0;
								}
							}
						} else
							System.out.println("Minus or Plus five image loading problem");

						// --------Falling objects leaving the screen and collisions-------
						updateObjects();

						if (AdController.isEnabled()) {
							AdController.setBannerBounds(width, height, 0, height - 2);
							if (AdController.getBannerHeight() > 40)
								AdController.setBannerPosition(AdController.getBannerY(), 40);
							g.setClip(0, 0, width, height);
							AdController.paintBanner(g);
						}

						if (AdController.isEnabled())
							AdController.setBannerVisible(true);

					} else if (state == STATE_OPTIONS) {
						System.out.println("Inside option paint*******************");
						optionsScreen.paint(g);
					}
				} else // if game is over
				{
					// While the game-over sound plays, nothing is drawn here and the timer keeps
					// repainting. The first paint after the sound stops halts the timer, so from
					// then on only input causes repaints.
					if (midlet.sound.player.getState() != Player.STARTED) {
						this.state = STATE_GAME;
						stopTimer();
						if (resumeAfterHide) {
							resumeAfterHide = false;
							System.out.println("comeeeeeeeeeee here");
						}
						g.drawImage(Resources.background, 0, 0, 0);
						System.out.println("sele index ==" + selection);
						buttonHeight = replayOffImage.getHeight();
						// Example: height 320, a 40 px game-over image and 30 px buttons give
						// gameOverY 80, scoreY 110, replayY 170 and menuY 200.
						int gameOverY = height / 2 - 2 * gameOverImage.getHeight();
						scoreX = width / 2 - font.stringWidth("Score - ") / 2;
						scoreY = gameOverY + buttonHeight;
						replayX = width / 2 - replayOffImage.getWidth() / 2;
						replayY = scoreY + 2 * buttonHeight;
						menuX = width / 2 - Resources.mainMenuButton.getWidth() / 2;
						menuY = replayY + buttonHeight;

						// Score and Main menu
						g.setFont(font);
						g.setColor(0);
						g.drawImage(gameOverImage, width / 2 - gameOverImage.getWidth() / 2, gameOverY, 0);
						g.drawString("Score :" + score, scoreX, height / 2 - font.getHeight(), 0);

						// A button is highlighted while it is pressed by the pointer or chosen
						// with the keys.
						if (replayPressed || selection == 0) {
							g.drawImage(replayOnImage, replayX, replayY, 0);
						} else {
							g.drawImage(replayOffImage, replayX, replayY, 0);
						}
						if (menuPressed || selection == 1) {
							g.drawImage(Resources.mainMenuButtonSelected, menuX, menuY, 0);
						} else {
							g.drawImage(Resources.mainMenuButton, menuX, menuY, 0);
						}
					}

					if (AdController.isEnabled()) {

						AdController.setBannerBounds(width, height, 0, height - 2);
						if (AdController.getBannerHeight() > 40)
							AdController.setBannerPosition(AdController.getBannerY(), 40);
						if (AdController.getPanelHeight() > 50)
							AdController.setPanelPosition(AdController.getPanelY(), 50);
						g.setClip(0, 0, width, height);
						AdController.paintBanner(g);
						AdController.paintPanel(g);

					}
				}
			}
		}
	}

	/**
	 * This method handles object creation and deletion from the screen
	 */
	private void updateObjects() {
		if (objectSprites != null) {
			/**
			 * delete falling object if below screen and decrease points if his demanded value is less than catch threshold
			 */
			for (int i = 0; i < fallingObjects.length; i++) // for delteing the object
			{
				if (fallingObjects[i] != null) {
					if (objectSprites[i].getY() >= getHeight() - objectSprites[i].getHeight()) {
						// A missed low-value object costs scoreStep only while score is above
						// zero. Score moves in steps of 5 from 0, so it never drops below zero.
						if (fallingObjects[i].getValue() < catchThreshold && score > 0) {
							minusVisible = true;
							if (!Settings.vibrationOff)
								midlet.display.vibrate(500);
							score -= scoreStep;
							System.out.println("deleted>>>>>>>>>>>>>>>>>>>123");
							minusX = fallingObjects[i].getX();
							minusY = fallingObjects[i].getY();
						}
						resetObject(i);
						// Only one object is recycled per call; any other object already at the
						// bottom is handled on a later paint.
						break;
					}
				}
			}// end the object delting
			/**
			 * Here we check that if the thrown ball collides with falling object so here the
			 * things wrt to it
			 */
			for (int i = 0; i < fallingObjects.length; i++) {
				// Pixel-level collision. The ball scores only while visible, so a hidden ball at
				// its start row never counts.
				if (ballSprite.collidesWith(fallingObjects[i].getSprite(), true) && ballSprite.isVisible() && fallingObjects[i].getSprite().isVisible()) {
					if (fallingObjects[i].getValue() < catchThreshold) {
						plusVisible = true;
						plusX = ballSprite.getX();
						plusY = ballSprite.getY();
						score += scoreStep;
						resetObject(i);
						// The ball returns to its start row so the next throw starts from the
						// basket.
						ballY = getHeight() - movingObjImage.getHeight();
						midlet.sound.play('C');
						ballSprite.setVisible(false);
						break;
					} else {
						// There is no break here, so the loop keeps testing the remaining objects
						// after the game has ended.
						plusVisible = false;
						gameOver = true;
						if (AdController.isEnabled() && AdController.isBannerReady())
							AdController.setBannerVisible(true);
						ballSprite.setVisible(false);
						if (!Settings.vibrationOff)
							midlet.display.vibrate(500);
						midlet.sound.play('G');
						System.out.println("&&&&&&&&&&Game Over&&&&&&&&");
					}
				}
			}
		}
	}

	/**
	 * for command action used in this class
	 * @param c object of Command class
	 * @param d object of Displayble class
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == yesCommand) {
			midlet.display.setCurrent(midlet.menu);
		} else if (c == replayYesCommand) {
			reset();
			startTimer();
			midlet.display.setCurrent(this);
		} else if (c == noCommand || c == replayNoCommand) {
			midlet.display.setCurrent(this);
		}
	}

	/**
	 * This method is used to get Random Integers
	 * @param bound maximum it should  go for random number
	 * @return int value which is integer
	 */
	private int randomInt(int bound) {
		// Returns 0..bound-1; bound must be positive.
		return random.nextInt(bound);
	}

	/**
	 * Produce a random number between two values.
	 * @param min int values minimum 
	 * @param max int values maximum
	 * @return produces random number between this values
	 */
	private int randomRange(int min, int max) {
		// Both ends are inclusive: randomRange(1, 4) gives 1, 2, 3 or 4. max must not be below
		// min.
		return random.nextInt(max - min + 1) + min;
	}

	/**
	 * Called by the timer every 100 ms; advances the game by one tick and repaints
	 */
	public void tick() {

		// ticks is tested before it is incremented, so adTicks also counts on the very first tick.
		// After that it rises once per 10 ticks, about once a second at the 100 ms period.
		if (ticks % 10 == 0) {
			adTicks++;
		}
		if (adTicks >= AdController.getAdTickLimit()) {
			AdController.setRefreshing(false);
			adTicks = 0;
			System.out.println("ADDS UPDATED ###################################");
		}

		ticks++;
		effectTimer++;
		// The ball climbs 15 px per tick. Once it is hidden or reaches the top, it is hidden and
		// returned to its start row.
		if (ballSprite.isVisible() && ballY > 0)
			ballY -= ballStep;
		else {
			ballSprite.setVisible(false);
			ballY = height - movingObjImage.getHeight();
		}

		// Each object is activated once per round: tick 5 is about 0.5 s after reset and tick 180
		// about 18 s. reset sets ticks to 0 and deactivates all objects, so the schedule replays.
		// The seven indices match objectCount.
		if (ticks == 5) {
			fallingObjects[0].setActive(true);
			System.out.println("object created");
		} else if (ticks == 25) {
			fallingObjects[1].setActive(true);
		} else if (ticks == 50) {
			fallingObjects[2].setActive(true);
		} else if (ticks == 80) {
			fallingObjects[3].setActive(true);
		} else if (ticks == 120) {
			fallingObjects[4].setActive(true);
		} else if (ticks == 140) {
			fallingObjects[5].setActive(true);
		} else if (ticks == 180) {
			fallingObjects[6].setActive(true);
		}

		// serviceRepaints blocks until paint has run, so the logic inside paint finishes on the
		// timer thread before the next tick.
		repaint();
		serviceRepaints();
	}

	/**
	 * Called when the canvas is hidden; stops the timer and the playing sound and pauses the game
	 */
	protected final void hideNotify() {
		// Stopping the timer first ends ticks while hidden. A playing sound is stopped and
		// remembered, and state switches to the options screen, which is shown when the canvas
		// returns.
		stopTimer();
		if (midlet.sound.player.getState() == Player.STARTED) {
			try {
				midlet.sound.player.stop();
				resumeAfterHide = true;
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
		}
		running = false;
		paused = true;
		this.state = STATE_OPTIONS;
	}

	/**
	 * This method for handels the event of any key press of the user 
	 * @param key 
	 */
	protected final void keyPressed(int key) {
		if (state == STATE_GAME) {
			// While the ball is in flight every key is ignored, so the basket cannot move until
			// the ball lands or leaves the top.
			if (!ballSprite.isVisible() && !gameOver) {
				switch (key) {
				case (-5):
				case Canvas.KEY_NUM5:
					midlet.sound.play('T');
					ballSprite.setVisible(true);
					break;

				case (-3):
				case Canvas.KEY_NUM4:
					if (basketX > 0) {
						basketX -= basketStep;
					}
					break;

				case (-4):
				case Canvas.KEY_NUM6:
					if (basketX < width - movingObjImage.getWidth()) {
						basketX += basketStep;
					}
					break;
				// Key -7 toggles pause, and pausing switches to the options screen. With ads on,
				// the options highlight is cleared only when a banner is ready; without ads the
				// first item is highlighted.
				case -7:
					if (!paused) {
						paused = true;
						state = STATE_OPTIONS;

						if (AdController.isEnabled()) {
							if (AdController.isBannerReady()) {
								AdController.setBannerVisible(true);
								optionsScreen.highlight = -1;
							}
						} else
							optionsScreen.highlight = 0;

					} else
						paused = false;
					break;

				case -6:
					if (AdController.isEnabled() && AdController.isBannerReady())
						AdController.cycleAd();
					break;
				}
			} else if (gameOver) {
				// Game-over keys are ignored until the game-over sound has stopped.
				if (midlet.sound.player.getState() != Player.STARTED) {
					switch (key) {
					case -2:
					case Canvas.KEY_NUM8:
						System.out.println("doen keu vbalus is***********");
						// Without ads, selection cycles 0, 1, 0. With ads, moving past 1 moves
						// focus to the panel, and from a selected panel back to the banner with
						// selection -1.
						selection++;
						System.out.println(selection);
						if (AdController.isEnabled()) { // if ads are enabled
							if (selection > 1) {
								if (AdController.isPanelReady() && !AdController.isPanelSelected()) {
									AdController.setBannerVisible(false);
									AdController.setPanelVisible(true);
								} else if (AdController.isBannerReady() && AdController.isPanelSelected()) {
									AdController.setBannerVisible(true);
									AdController.setPanelVisible(false);
									selection = -1;
								}
							}
							if (selection == 0) {
								AdController.setBannerVisible(false);
								AdController.setPanelVisible(false);
							}
						} else { // if ads are not enabled
							if (selection > 1) {
								selection = 0;
							}
						}
						break;

					case -1:
					case Canvas.KEY_NUM2:
						// This mirrors the down key. Without ads it wraps from 0 to 1; with ads it
						// passes to the banner, or from a selected banner to the panel with
						// selection 2.
						selection--;
						System.out.println(selection);
						if (AdController.isEnabled()) { // if ads are enabled
							if (selection < 0) {
								if (AdController.isBannerReady() && !AdController.isBannerSelected()) {
									AdController.setBannerVisible(true);
									AdController.setPanelVisible(false);
								} else if (AdController.isPanelReady() && AdController.isBannerSelected()) {
									AdController.setPanelVisible(true);
									AdController.setBannerVisible(false);
									selection = 2;
								}
							} else {
								AdController.setPanelVisible(false);
								AdController.setBannerVisible(false);
							}
						} else { // if ads are not enabled
							if (selection < 0) {
								selection = 1;
							}
						}
						break;
					case -5:
					case Canvas.KEY_NUM5:
						if (AdController.isEnabled()) {
							if (AdController.isBannerSelected()) {
								AdController.cycleAd();
								AdController.setBannerVisible(false);
							} else if (AdController.isPanelSelected()) {
								AdController.resetSelection();
								AdController.setPanelVisible(false);
							} else {
								AdController.setBannerVisible(false);
								AdController.setPanelVisible(false);
							}

						}
						// start again
						if (selection == 0) {
							System.out.println("replay is clicked");
							reset();
							startTimer();
							this.state = STATE_GAME;
						} else if (selection == 1) { // main menu
							// State 0 matches neither STATE_GAME nor STATE_OPTIONS, so paint draws
							// no game screen and keys are ignored while it is set.
							this.state = 0;
							midlet.display.setCurrent(midlet.menu);
							System.out.println("back is pressed");
						}
						repaint();
						break;
					}
					repaint();
				}
			}
		}// end of if in STATE_GAME
			// for options screen
		else if (state == STATE_OPTIONS) {
			optionsScreen.keyPressed(key);
			repaint();
		}
	}

	/**
	 * Forwards key releases to the options screen while it is shown
	 * @param key 
	 */
	protected final void keyReleased(int key) {
		// Releases are passed on only to the options screen.
		if (!ballSprite.isVisible() && !gameOver) {
			if (state == STATE_OPTIONS) {
				optionsScreen.keyReleased(key);
				repaint();
			}
		}
	}

	
	protected final void keyRepeated(int key) {
		if (!ballSprite.isVisible() && !gameOver) {
			// Repeats are replayed as presses, so holding a direction key keeps moving the basket.
			keyPressed(key);
		}
	}

	/**
	 * Here pointer pressing is consider upon the action of user
	 * @param x int value of x cordinate
	 * @param y int vlaue of y cordinate
	 */
	protected final void pointerPressed(int x, int y) {

		pointerX = x;
		pointerY = y;

		if (state == STATE_OPTIONS) {
			optionsScreen.pointerPressed(pointerX, pointerY);
			repaint();
		} else if (state == STATE_GAME) {
			if (!ballSprite.isVisible() && !gameOver) {
				if ((x > pauseX && x < pauseX + pauseOffImage.getWidth()) && (y > pauseY && y < pauseY + pauseOffImage.getHeight())) {
					if (!paused) {
						paused = true;
						state = STATE_OPTIONS;
					} else
						paused = false;
					System.out.println("paused presseed");
					tapped = false;
				} else if ((x > 0 && x < width) && (y > height / 4 && y < height)) {
					tapped = true;
				}
				dragged = false;
			} else if (gameOver) {
				// Main Menu, replay
				if ((x > replayX && x < replayX + replayOffImage.getWidth()) && (y > replayY && y < replayY + replayOffImage.getHeight()))
					replayPressed = true;
				else if ((x > menuX && x < menuX + Resources.mainMenuButton.getWidth()) && (y > menuY && y < menuY + Resources.mainMenuButton.getHeight()))
					menuPressed = true;
				// A press only marks a button; its action runs in pointerReleased.
				repaint();
			}
			if (AdController.isEnabled()) {
				// With ads on, a press within the banner's height from the top shows the banner,
				// and any other press hides both banner and panel.
				if (pointerX > 0 && pointerX < getWidth() && pointerY > 0 && pointerY < AdController.getBannerHeight()) {
					if (AdController.isEnabled())
						AdController.setBannerVisible(true);
				} else {
					AdController.setBannerVisible(false);
					AdController.setPanelVisible(false);
				}
			}
		}
	}

	
	protected final void pointerDragged(int x, int y) {
		if (state == STATE_GAME) {
			if (!ballSprite.isVisible() && !gameOver) {
				if ((x > 0 && x < width) && (y > height / 4 && y < height)) {
					dragged = true;
					tapped = false;
					// The basket's left edge follows the finger, clamped to the range 0 to width
					// minus the basket width.
					basketX = x;
					if (basketX < 0)
						basketX = 0;
					else if (basketX > width - movingObjImage.getWidth())
						basketX = width - movingObjImage.getWidth();
				}
			}
		}
	}

	/**
	 * Handles the release of the pointer: throws the ball on a tap, or handles the game-over buttons
	 * @param x int value of x cordinate
	 * @param y int vlaue of y cordinate
	 */
	protected final void pointerReleased(int x, int y) {
		System.out.println("isTapAntHole:   " + tapped);
		if (state == STATE_OPTIONS) {
			optionsScreen.pointerReleased(x, y);
		} else if (state == STATE_GAME) {
			if (!gameOver) {

				// A tap that was not dragged throws the ball through the same path as key -5.
				// Setting dragged stops a second release from throwing again before the next
				// press.
				if (tapped && !dragged && !ballSprite.isVisible()) {
					keyPressed(-5);
					dragged = true;
					tapped = false;
				}
			} else {

				if (replayPressed) {
					replayPressed = false;
					System.out.println("replay is clicked");

					if (midlet.sound.player.getState() == Player.STARTED) {
						try {
							midlet.sound.player.stop();
						} catch (MediaException ex) {
							ex.printStackTrace();
						}
					}

					// Start again
					reset();
					startTimer();
					this.state = STATE_GAME;
				} else if (menuPressed) {
					menuPressed = false;

					if (midlet.sound.player.getState() == Player.STARTED) {
						try {
							midlet.sound.player.stop();
						} catch (MediaException ex) {
							ex.printStackTrace();
						}
					}

					// main menu
					this.state = 0;
					midlet.display.setCurrent(midlet.menu);
					System.out.println("back is pressed");
				}
				repaint();
			}
			if (AdController.isEnabled()) {
				if (x > 0 && x < getWidth() && y > 0 && y < AdController.getBannerHeight()) {
					if (AdController.isEnabled())
						AdController.cycleAd();
					AdController.setBannerVisible(false);
					AdController.setPanelVisible(false);
				} else {
					AdController.setBannerVisible(false);
					AdController.setPanelVisible(false);
				}
			}
		}
		// The pointer position is parked off-screen until the next press.
		pointerX = pointerY = -10;
	}

	
	public final void setFullScreenMode(boolean fullScreen) {
		super.setFullScreenMode(fullScreen);
	}

	
	protected final void showNotify() {
		// The state left by hideNotify is kept, so the game comes back on the options screen with
		// a fresh timer.
		running = true;
		paused = false;

		startTimer();
	}

	
	protected final void sizeChanged(int w, int h) {
		// width and height are fixed at construction, so a size change only repaints.
		repaint();
	}

	/**
	 * Starts the timer that drives the game ticks
	 */
	private void startTimer() {
		// A timer is created only when none exists, so repeated start calls never run two tick
		// streams.
		if (timer == null) {
			timer = new Timer();
			// The first tick comes after 10 ms, then one every 100 ms.
			timer.schedule(new GameTask(this), 10, 100);
		}
	}

	/**
	 * When game is not running timer should stop, this method provide the same
	 */
	private void stopTimer() {
		if (timer != null) {
			// A cancelled Timer cannot be scheduled again, so it is dropped and startTimer builds
			// a new one.
			timer.cancel();
			timer = null;
		}
	}
}// end of gamescreen class
