package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Shows a long text a line at a time: '#' starts a new line and long lines are wrapped to the width
 */
public final class Scroller {

	private Vector lines = new Vector();
	private int width, top, visibleLines;

	public Scroller(String text, int width, int height) {
		this.width = width - 20; // 10 px margin on both sides
		top = 50; // below the title
		visibleLines = (height - Resources.backButton.getHeight() - top) / Resources.font.getHeight();
		setText(text);
	}

	public void setText(String text) {
		lines.removeAllElements();
		int start = 0;
		for (int end = text.indexOf('#'); end >= 0; end = text.indexOf('#', start)) {
			wrap(text.substring(start, end));
			start = end + 1;
		}
		wrap(text.substring(start));
	}

	/**
	 * Breaks a paragraph at the last space that lets each line fit the width
	 */
	private void wrap(String paragraph) {
		int start = 0, space = -1;
		for (int i = 0; i < paragraph.length(); i++) {
			if (paragraph.charAt(i) == ' ')
				space = i;
			if (Resources.font.substringWidth(paragraph, start, i - start + 1) > width && space > start) {
				lines.addElement(paragraph.substring(start, space));
				start = space + 1;
			}
		}
		lines.addElement(paragraph.substring(start));
	}

	public void draw(Graphics g) {
		g.setFont(Resources.font);
		g.setColor(0);
		for (int i = 0; i < visibleLines && HelpState.offset + i < lines.size(); i++)
			g.drawString((String) lines.elementAt(HelpState.offset + i), 10, top + i * Resources.font.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Moves the text a line up (key -1) or down (key -2), until its first or last line is at the top
	 */
	public void scroll(int key) {
		if (key == -1 && HelpState.offset > 0)
			HelpState.offset--;
		else if (key == -2 && HelpState.offset < lines.size() - 1)
			HelpState.offset++;
	}
}
