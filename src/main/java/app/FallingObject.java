package app;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * One falling letter or number: its value is its frame of the sprite sheet.
 * The sprite shows its frame as an image of its own, cut from the sheet: MicroEmulator's
 * pixel-level collision reads the wrong part of a sheet for any frame but the first.
 */
public final class FallingObject {

	private Sprite sprite;
	private int x, y, speed, frame;
	private boolean active; // only an active object falls and is shown
	private static Image[] frameImages;

	public FallingObject(Sprite sprite, int x, int y, int speed, int frame, boolean active) {
		this.sprite = sprite;
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.active = active;
		setFrame(frame);
	}

	public void setFrame(int frame) {
		this.frame = frame;
		sprite.setImage(frameImage(frame, sprite.getWidth(), sprite.getHeight()), sprite.getWidth(), sprite.getHeight());
	}

	private static Image frameImage(int frame, int width, int height) {
		if (frameImages == null) {
			try {
				Image sheet = Image.createImage("/GameCanvasUI/Sprite.png");
				frameImages = new Image[sheet.getWidth() / width];
				for (int i = 0; i < frameImages.length; i++)
					frameImages[i] = Image.createImage(sheet, i * width, 0, width, height, Sprite.TRANS_NONE);
			} catch (IOException e) {
				System.out.println(">>>>Error in loading the sprite sheet");
				e.printStackTrace();
			}
		}
		return frameImages[frame];
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Sprite getSprite() {
		return sprite;
	}

	/**
	 * @return the frame: letters are 0 to 4, numbers 5 and 6
	 */
	public int getValue() {
		return frame;
	}

	/**
	 * Moves an active object down by its speed and paints it
	 */
	public void paint(Graphics g) {
		if (active)
			y += speed;
		sprite.setPosition(x, y);
		sprite.setVisible(active);
		sprite.paint(g);
	}
}
