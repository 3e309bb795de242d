/*
 * Paints a fixed instruction page on a Swing panel. Red bold headings, black bullet lines and a
 * dark blue closing paragraph are stacked downward from a fixed start height, then a credit block
 * is anchored to the bottom edge. Most lines go through STR.displayString, which interprets inline
 * style tags and restores the caller's colour. The other methods store values, set a red border,
 * or draw thick and dashed lines with Java2D strokes.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class PaintPanel2 extends JPanel
{
	
	private double myfrequency;
	private double dipole;
	
	
	PaintPanel2()
	{
		setOpaque(true);
	}
	
	public void setmyfrequency(double myfrequency)
	{
		this.myfrequency = myfrequency;
	}
	
	@Override
	protected void paintComponent(Graphics g)
	{
		// Must come first because it fills the background; anything drawn after it would otherwise
		// land on top of stale pixels from the previous paint.
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);	

		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, 18));
		g.drawString("Instructions", 15, 30);
		
		int xcolumn1 = 25;
		int xcolumn2 = 25;
		int xcolumn3 = 25;
		// Each line moves ytext down by deltaY and each new section by 2*deltaY, so baselines run
		// 70, 95, 145, 170, 195, 245, 270, then the blue paragraph at 320, 345 and 395.
		int deltaY = 25;
		int ystart = 70;
		int ytext = ystart;
		
		
		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 17));
		g.drawString("Assumption", xcolumn1, ytext);
		
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 16));
		
		ytext += deltaY;
		String s = "\u2022 Far Field approximation";
		int nextX = STR.displayString(s, g, xcolumn1, ytext);
		
		ytext += 2*deltaY;
		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 17));
		g.drawString("Input", xcolumn2, ytext);
		
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 16));
		ytext += deltaY;
		s = "\u2022 Dipole length in units of wavelength";
		nextX = STR.displayString(s, g, xcolumn2, ytext);
		
		ytext += deltaY;
		s = "\u2022 Selection of Field or Power radiation pattern";
		nextX = STR.displayString(s, g, xcolumn2, ytext);
		
		ytext += 2*deltaY;
		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 17));
		g.drawString("Displayed Information", xcolumn3, ytext);
		
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 16));
		ytext += deltaY;
		s = "\u2022 3D wireframe representation of the radiation pattern in cartesian coordinates";
		nextX = STR.displayString(s, g, xcolumn3, ytext);
		
		// The dark blue set here stays in force for the last three lines because displayString
		// restores the colour it was called with.
		g.setColor(Color.blue.darker());
		
		String s2 = "The 3D wireframe representation of the dipole radiation pattern can be animate to illustrate ";
		ytext += 2*deltaY;
		nextX = STR.displayString(s2, g, xcolumn2, ytext);
		
		String s3 = "pattern variation with respect to dipole length ranging from 0.01 \u03bb to 10 \u03bb. ";
		ytext += deltaY;
		nextX = STR.displayString(s3, g, xcolumn2, ytext);
		
		String s4 = "The orientation of the diagram can be modified by clicking and dragging the picture.";

		ytext += 2*deltaY;
		nextX = STR.displayString(s4, g, xcolumn2, ytext);
		
		// Drawn last and positioned from the panel height, not from ytext, so its place does not
		// depend on the text above.
		drawCopyRight(g);
	}
	
	public void drawCopyRight(Graphics g)
	{
		int deltaY = 20;
		// The block occupies the bottom 70 pixels: with a 400-pixel-high panel the rule sits at
		// 335 and the three baselines at 350, 370 and 390.
		int startingY = getSize().height - 70;
		int startingX = 0;
		
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
		
		FontMetrics fm = g.getFontMetrics();
		g.drawString("Applet Design: Alex Sample", startingX + 10, startingY + deltaY);
		String s = "Interactive Java" + STR.SUP + "TM" + 
			STR.ENDSUP + " platform:  www.applets.example";
		STR.displayString(s, g, startingX + 10, startingY + 2*deltaY);
		
		// Measured on the same text without tags in the 14-point font. The two extra 10-pixel pads
		// put the frame's corner past the longest line, so a 300-pixel width gives a corner at x =
		// 320.
		int lineLength = fm.stringWidth("Interactive JavaTM platform:  www.applets.example");
		lineLength += 10;
		g.drawString("All Rights Reserved", startingX + 10, startingY + 3*deltaY);
		g.drawLine(startingX, startingY+5, startingX+lineLength+10, startingY+5);
		g.drawLine(startingX+lineLength+10, startingY+5, 
										startingX+lineLength+10, startingY+4*deltaY);
	}
	
	public void setdipole(double dipole)
	{
		this.dipole = dipole;
	}
	
	public void changeBorderSize(int size)
	{
		setBorder(BorderFactory.createLineBorder(Color.RED, size));
	}
	
	
	/**
	 * Sets the paint and a round-capped stroke of the given width, draws one line, then resets the
	 * stroke to 1.0 so later drawing on the same Graphics is thin; the paint is left as color.
	 */
	public void drawLineThick(Graphics g, double x1, double y1, 
			double x2, double y2, int thick, Color color)
 	{
		Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(color);
		g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);		
	    Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
		g2d.draw(line);
		g2d.setStroke(new BasicStroke(1.0f)); 
	}
	
	
	private void drawDashLineThick(Graphics g, double x1, double y1, 
							double x2, double y2, int thick, int dash, Color color)
 	{
		Graphics2D g2d = (Graphics2D) g;
		g2d.setPaint(color);
		// This stroke is replaced on the next call. The dashed stroke below is the one used, with
		// butt caps so each dash and gap is exactly dash pixels long.
		g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		float dashPattern[] = {dash, dash};
		g2d.setStroke(new BasicStroke(thick, 
				BasicStroke.CAP_BUTT, 
                BasicStroke.JOIN_MITER, 
                10.0f, dashPattern, 0.0f));
	    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);		
	    Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
		g2d.draw(line);
		g2d.setStroke(new BasicStroke(1.0f)); 
		g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	}


}
