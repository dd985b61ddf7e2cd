/*
 * Paints a DrawArea into an image and checks pixels against switch states that CaldeLin_2 computes
 * directly for the same permutation. The second test checks that bad output strings set isError
 * and leave every switch painted straight. A valid string then clears the error.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import CaldeLin.CaldeLin_2;
import CaldeLin.Switch;

public class DrawAreaTest {
	/**
	 * Paint the area as the program shows it
	 */
	private static BufferedImage paint(DrawArea area) {
		// The size equals the preferred size Main gives the area, so the probed coordinates match
		// the on-screen layout.
		BufferedImage img = new BufferedImage(320, 300, BufferedImage.TYPE_INT_RGB);
		area.setSize(320, 300);
		Graphics g = img.getGraphics();
		area.paint(g);
		g.dispose();
		return img;
	}

	/**
	 * True when the pixel is drawn in the given colour
	 */
	private static boolean is(BufferedImage img, int x, int y, Color c) {
		return img.getRGB(x, y) == c.getRGB();
	}

	@Test
	public void drawsRoutedSwitchesAndConnections() {
		DrawArea area = new DrawArea();
		area.setPermutationIn("01234567");
		area.setPermutationOut("13572460");
		area.setIterationType(0);
		area.setIterationNumber(0);
		BufferedImage img = paint(area);
		CaldeLin_2 bn = new CaldeLin_2(4,5);
		// This array is the inverse of the typed string "13572460": '0' sits at position 7, so
		// entry 0 is 7, and '1' sits at position 0, so entry 1 is 0.
		bn.execute(new int[] {0,1,2,3,4,5,6,7}, new int[] {7,0,4,1,5,2,6,3}, 0, 0, 5, 4, 0, 0);
		Switch[][] sw = bn.getNetwork();
		int crossed = 0, straight = 0;
		for (int i=0;i<5;i++)
			for (int j=0;j<4;j++) {
				// The probes are the switch centre column at x and three heights from the top y.
				// For row 1, column 2 that is x=150, y=90. A straight switch is black at (150,95)
				// and (150,115), and a crossed one at (150,105).
				int x = i*60+15+15, y = j*60+30;
				if (sw[j][i].isExchanged()) {
					crossed++;
					assertTrue(is(img, x, y+15, Color.black));
					assertFalse(is(img, x, y+5, Color.black));
				} else {
					straight++;
					assertTrue(is(img, x, y+5, Color.black) && is(img, x, y+25, Color.black));
					assertFalse(is(img, x, y+15, Color.black));
				}
			}
		// Both branches must occur, so both drawings get checked.
		assertTrue(crossed > 0 && straight > 0);
		for (int i=0;i<4;i++) {
			int lines = 0;
			for (int y=0;y<300;y++)
				if (is(img, i*60+60, y, Color.blue)) lines++;
			assertTrue(lines >= 4, "connections after stage " + i);
		}
	}

	@Test
	public void wrongOutputPermutationSetsErrorAndIdentity() {
		DrawArea area = new DrawArea();
		area.setIterationType(0);
		area.setIterationNumber(0);
		// Malformed input strings only have to avoid throwing, and isError is not checked for
		// them.
		assertDoesNotThrow(() -> area.setPermutationIn(""));
		assertDoesNotThrow(() -> area.setPermutationIn("0123x567"));
		area.setPermutationIn("01234567");
		assertDoesNotThrow(() -> area.setPermutationOut(""));
		assertTrue(area.isError());
		area.setPermutationOut("135");
		assertTrue(area.isError());
		assertDoesNotThrow(() -> area.setPermutationOut("1357246x"));
		assertTrue(area.isError());
		// A repeated digit counts as an error, as a wrong length or a non-digit does.
		area.setPermutationOut("00234567");
		assertTrue(area.isError());
		BufferedImage img = paint(area);
		for (int i=0;i<5;i++)
			for (int j=0;j<4;j++)
				assertFalse(is(img, i*60+30, j*60+45, Color.black), "switch " + j + "," + i + " crossed");
		area.setPermutationOut("13572460");
		assertFalse(area.isError());
	}
}
