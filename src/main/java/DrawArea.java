/*
 * A Swing panel that draws a 5-stage, 4-row grid of two-port switches carrying eight values, and
 * the links between neighbouring stages. The setters store the values, the permutation and the
 * iteration settings in static fields, so every instance shares them. Each repaint builds a fresh
 * CaldeLin_2, derives the target array from in and pre, and runs execute with the stored iteration
 * count and type. It then draws every switch, the links out of stages 0 to 3, and the input digits
 * on both edges. The setters must be called before a repaint for their values to appear.
 */
import CaldeLin.CaldeLin_2;
import CaldeLin.Switch;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class DrawArea extends JPanel{
	private CaldeLin_2 bn;
	/**
	 * Static, so all panels share one input array and one permutation; pre[i] is the output
	 * position that receives in[i].
	 */
	private static int[] in = new int[8];
	private static int[] pre = new int[8];
	private static int nit = 0;
	private static int iType = 0;
	/**
	 * Only setPermutationOut changes this flag; it reports the last permutation string given.
	 */
	private static boolean err = false;
	
	/**
	 * You can check here wther there are some errors with user entered values
	 */
	public boolean isError() {
		return err;
	}

	/**
	 * this field contains total number of iterations
	 */
	public void setIterationNumber(int it) {
		nit = it;
	}
	
	/**
	 * this field sets iteration type (output,input or both)
	 */
	public void setIterationType(int iType) {
		DrawArea.iType = iType;		
	}
	
	/**
	 * Set +1 to nit
	 */
	public void nextIteration() {
		nit++;
	}
	
	/**
	 * Set in[] array
	 */
	public void setPermutationIn(String s) {
		// Clearing first leaves zeros for a string shorter than eight; a non-digit character
		// becomes -1 through Character.digit.
		for (int i=0;i<8;i++) in[i] = 0;
		for (int i=0;i<s.length() && i<8;i++) 
				in[i] = Character.digit(s.charAt(i),10);
	}
	
	/**
	 * Set pre[] array and check it; if there is an error we use the identity permutation
	 */
	public void setPermutationOut(String s) {
		err = false;
		for (int i=0;i<8;i++) pre[i] = 0;
		// A wrong length sets err even when the first eight digits still form a permutation, and
		// pre is then kept.
		if (s.length()!=8) err = true;
		for (int i=0;i<s.length() && i<8;i++) 
				pre[i] = Character.digit(s.charAt(i),10);
		// c counts how many of the values 0 to 7 occur somewhere in pre. "01234567" gives 8, while
		// "0123456" leaves pre[7]=0, so 7 is missing, c is 7 and pre falls back to the identity.
		int c=0;
		for (int i=0;i<8;i++)
			for (int j=0;j<8;j++) 
				if (pre[j]==i) {
					c++; break;
				}
		if (c!=8) {
			err=true;
			pre[0] = 0; pre[1] = 1; pre[2] = 2; pre[3] = 3;
			pre[4] = 4; pre[5] = 5; pre[6] = 6; pre[7] = 7;
		}
	}
	
	/**
	 * Paint all components
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// A new network is built on every paint, so nothing carries over between repaints except
		// the static fields.
		bn = new CaldeLin_2(4,5);
		int[] out = new int[8];
		for (int i=0;i<8;i++)
			out[pre[i]] = in[i];
		bn.execute(in,out,0,0,5,4,nit,iType);
		Switch[][] sw = bn.getNetwork();
		
		// i is the stage (column) and j the row, while sw is indexed [row][stage]; the last stage
		// has no following stage to link to.
		for (int i=0;i<5;i++)
			for (int j=0;j<4;j++) {
				g.setColor(Color.blue);
				drawSwitch(g,sw[j][i],i,j);
				g.setColor(Color.blue);
				if (i!=4) drawConnect(g,sw,i,j);					
			}
		drawNumbers(g);
		
	}
	
	/**
	 * Draw the values of the input array on both sides
	 */
	public void drawNumbers(Graphics g) {
		char[] s = new char[2];
		s[1]='\0';
		g.setColor(Color.black);
		for (int i=0;i<4;i++) {
			// Only the first character of each value is drawn. Row i shows in[2i] and in[2i+1] at
			// x 3 on the left and x 291 on the right.
			s[0] = String.valueOf(in[i*2]).charAt(0);
			g.drawChars(s,0,1,3,i*60+30+5);
			s[0] = String.valueOf(in[i*2+1]).charAt(0);
			g.drawChars(s,0,1,3,i*60+30+35);
			s[0] = String.valueOf(in[i*2]).charAt(0);
			g.drawChars(s,0,1,291,i*60+30+5);
			s[0] = String.valueOf(in[i*2+1]).charAt(0);
			g.drawChars(s,0,1,291,i*60+30+35);
		}
	}
	
	/**
	 * Draw one switch
	 */
	public void drawSwitch(Graphics g, Switch sw, int rx, int ry) {
		g.setColor(Color.black);
		// A switch at stage rx, row ry is a 30x30 box at (rx*60+15, ry*60+30). Its upper port is 5
		// px and its lower port 25 px below the top, so crossed lines mean exchanged and parallel
		// lines mean straight.
		g.draw3DRect(rx*60+15,ry*60+30,30,30,true);
		if (sw.isVisited()) {
			if (sw.isExchanged()) {
				g.drawLine(rx*60+15, ry*60+30+5,
						   rx*60+15+30, ry*60+30+25);
				g.drawLine(rx*60+15, ry*60+30+25,
						   rx*60+15+30, ry*60+30+5);
			} else {
				g.drawLine(rx*60+15, ry*60+30+5,
						   rx*60+15+30, ry*60+30+5);
				g.drawLine(rx*60+15, ry*60+30+25,
						   rx*60+15+30, ry*60+30+25);
			}
		}
	}
	
	/**
	 * old not used anymore
	 */
	public void olddrawConnect(Graphics g, Switch[][] sw, int rx, int ry) {
		Switch sw1;
		int ry2;
		Switch sw2;
		int ry3;
		Switch sw3;
		try {
			sw1 = sw[ry][rx];
			if (sw1.getI1() == -1 ||
				sw1.getI2() == -1) return; //Ignorovaný
			ry2 = bn.getSwitchNumber(rx+1,sw1.getI1()); 
			if (ry2 == -1) return;
			sw2 = sw[ry2][rx+1];
			ry3 = bn.getSwitchNumber(rx+1,sw1.getI2()); 
			if (ry3 == -1) return;
			sw3 = sw[ry3][rx+1];
		} catch (Exception e) {
			return;
		}
		if (!sw1.isVisited()) return; //Nenavstìvený
		if (!sw1.isExchanged()) {
			if (sw2.isVisited()) {
				if (!sw2.isExchanged()) {
					g.drawLine(rx*60+15+30,ry*60+30+5,
							   (rx+1)*60+15,
							   sw1.getI1()==sw2.getI1()?
							   ry2*60+30+5:ry2*60+30+25);	
				} else {
					g.drawLine(rx*60+15+30,ry*60+30+5,
							   (rx+1)*60+15,
							   sw1.getI1()==sw2.getI1()?
							   ry2*60+30+5:ry2*60+30+25);	
				}
			}
			if (sw3.isVisited()) {
				if (!sw3.isExchanged()) {
					g.drawLine(rx*60+15+30,ry*60+30+25,   
							   (rx+1)*60+15,
							   sw1.getI2()==sw3.getI2()?
							   ry3*60+30+25:ry3*60+30+5);
				} else {
					g.drawLine(rx*60+15+30,ry*60+30+25,
							   (rx+1)*60+15,
							   sw1.getI2()==sw3.getI2()?
							   ry3*60+30+25:ry3*60+30+5);
				}
			}
		} else {
			if (sw2.isVisited()) {
				if (!sw2.isExchanged()) {
					g.drawLine(rx*60+15+30,ry*60+30+25,
							   (rx+1)*60+15,
							   sw1.getI1()==sw2.getI1()?
							   ry2*60+30+5:ry2*60+30+25);	
				} else {
					g.drawLine(rx*60+15+30,ry*60+30+25,
							   (rx+1)*60+15,
							   sw1.getI1()==sw2.getI1()?
							   ry2*60+30+5:ry2*60+30+25);	
				}
			}
			if (sw3.isVisited()) {
				if (!sw3.isExchanged()) {
					g.drawLine(rx*60+15+30,ry*60+30+5,   
							   (rx+1)*60+15,
							   sw1.getI2()==sw3.getI2()?
							   ry3*60+30+25:ry3*60+30+5);
				} else {
					g.drawLine(rx*60+15+30,ry*60+30+5,
							   (rx+1)*60+15,
							   sw1.getI2()==sw3.getI2()?
							   ry3*60+30+25:ry3*60+30+5);
				}
			}
		}
	}	

	/**
	 * Draw connect from switch in stage rx (y coordinate is ry)
	 */
	public void drawConnect(Graphics g, Switch[][] sw, int rx, int ry) {	
		Switch sw1;
		int ry2;
		Switch sw2;
		int ry3;
		Switch sw3;
		int v,w;
		
		sw1 = sw[ry][rx];
		if (sw1.getI1() != -1) {
			ry2 = bn.getSwitchNumber(rx+1,sw1.getI1());
			if (ry2!=-1) {
				sw2 = sw[ry2][rx+1];
				// v picks sw1's port: output I1 leaves from the upper port unless the switch is
				// exchanged; I2 below does the opposite.
				if (!sw1.isExchanged()) v = 1; else v = 2;
				if ((sw2.isVisited() || sw1.isVisited()) && 
					(sw1.getI1()==sw2.getI1() || sw1.getI1()==sw2.getI2())) {
					// w picks the port of the next switch by which of its two inputs carries the
					// same value, and the link is drawn if either switch was visited.
					if (sw1.getI1()==sw2.getI1()) {
						if (!sw2.isExchanged()) w = 1; else w=1;
					} else {
						if (!sw2.isExchanged()) w = 2; else w=2;
					}
					drawSingleConnect(g,rx,ry,ry2,v,w);
				}
			}
		}
		if (sw1.getI2() != -1) {
			ry3 = bn.getSwitchNumber(rx+1,sw1.getI2());
			if (ry3!=-1) {
				sw3 = sw[ry3][rx+1];
				if (!sw1.isExchanged()) v = 2; else v = 1;
				if ((sw3.isVisited() || sw1.isVisited()) && 
					(sw1.getI2()==sw3.getI2() || sw1.getI2()==sw3.getI1())) {
					if (sw1.getI2()==sw3.getI2()) {
						if (!sw3.isExchanged()) w = 2; else w=2;
					} else {
						if (!sw3.isExchanged()) w = 1; else w=1;
					}
					drawSingleConnect(g,rx,ry,ry3,v,w);
				}	
			}
		}								 
	}	
	
	/**
	 * Only one connect from outpur of switch rx,sn1 to sn2 (connect type is v,w)
	 */
	public void drawSingleConnect(Graphics g, int rx, int sn1, int sn2, int v, int w) {
		// For rx=0, sn1=1, v=1 the line starts at (45,95) and ends at x 75, at the upper or lower
		// port of row sn2.
		g.drawLine(rx*60+15+30,sn1*60+30+(v==1?5:25),   
				  (rx+1)*60+15,
				  sn2*60+30+(w==1?5:25));
	}
}
