/*
 * Swing panel that draws a vertical dipole whose two black arms grow up and down from a small gap
 * near the panel centre, in proportion to the stored length. It also draws a red z axis, gray feed
 * lines, a gray dimension line with arrows and an "l = … λ" label. setdipole only stores the value
 * and does not repaint. drawLineThick sets colour and stroke for each segment and resets the width
 * to 1 afterwards.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class PaintPanel extends JPanel
{
    /**
     * Dipole length in wavelengths, defaulting to 0.01. A value of 10 makes each arm a third of
     * the panel height.
     */
    private double dipole;

        PaintPanel()
    {
	dipole=0.01;
	setOpaque(true);
    }

    public void setdipole (double dipole)  { this.dipole=dipole;  }


    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        // Anti-alias the drawing
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);

	// Draw Dipoles 
	double xstart  = getSize().width/2.0-50.0;
	// xend equals xstart, so both arms are vertical.
	double xend    = getSize().width/2.0-50.0;
	double ystart  = getSize().height/2.0-3.0;
	// Each arm is (height/3)*dipole/10 pixels long and starts 3 px from the centre. For height 300
	// and dipole 0.5, that is 5 px.
	double yend    = ystart - (getSize().height/3.0)*dipole/10.0;

	double ystart2  = getSize().height/2.0+3.0;
	double yend2    =  ystart2 + (getSize().height/3.0)*dipole/10.0;

	// Solid axis tip from y=20 to y=10. The dashed part runs up to it from the feed gap, and the
	// two short lines after it form the arrowhead.
	drawLineThick(g, xstart,20.0,xstart , 10.0 ,1,Color.red);

	drawDashLineThick(g, xstart,ystart,xstart,20.0,1,5,Color.red);

	drawLineThick(g, xstart,10.0,xstart+2.0, 17.0 ,1,Color.red);
	drawLineThick(g, xstart,10.0,xstart-2.0, 17.0 ,1,Color.red);
	g.setColor(Color.black);
	MaestroG.subscripter("z", "", "", g, 11, (int) xstart+10, 17);

	// Both branches draw the same arms.
	if (dipole <=2.0)
	{
		drawLineThick(g, xstart,ystart,xend,yend,3, Color.black);
		drawLineThick(g, xstart,ystart2,xend,yend2,3, Color.black);

	} else {
		drawLineThick(g, xstart,ystart,xend,yend,3, Color.black);
		drawLineThick(g, xstart,ystart2,xend,yend2,3, Color.black);
	}

	drawLineThick(g, 25.0,ystart+1.0,xstart,ystart+1.0,1, Color.gray);
	drawLineThick(g, 25.0,ystart2-1.0,xstart,ystart2-1.0,1, Color.gray);

	// Gray ticks at the arm ends mark where the dimension line at xstart+60 starts and stops.
	drawLineThick(g, xstart+52.0,yend,xstart+68.0,yend,1, Color.gray);
	drawLineThick(g, xstart+52.0,yend2,xstart+68.0,yend2,1, Color.gray);

	g.setColor(Color.gray);

	// For lengths up to 2, the dimension line extends 20 px past both ends and the arrows sit 9 px
	// outside them. Longer dipoles draw the line end to end and place the arrows 9 px inside.
	if (dipole <=2.0)
	{
		g.drawLine((int)xstart + 60,(int)yend-20,(int)xstart + 60,(int)yend2+20);
		MaestroG.drawArrow((int)xstart + 60, (int)yend-9, 6, g);
		MaestroG.drawArrow((int)xstart + 60, (int)yend2+9, 5, g);
	} else {
		g.drawLine((int)xstart + 60,(int)yend,(int)xstart + 60,(int)yend2);
		MaestroG.drawArrow((int)xstart + 60, (int)yend2-9, 6, g);
		MaestroG.drawArrow((int)xstart + 60, (int)yend+9, 5, g);
	}

	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);
	g.setColor(Color.black);

	// The label shows the length rounded to 2 decimals with rounder. For example, 0.5 shows as "l
	// = 0.5 λ".
	MaestroG.subscripterSansItalic("l" , "" , " = "+ MaestroA.rounder(dipole,2) + " " + "\u03BB" , g, 20, (int) xstart+75, (int) ystart2+5);

        // Antialiasing is switched off on the shared Graphics once drawing ends.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_OFF);

    }

    /**
     * Replaces the border with a red line border of the given width.
     */
    public void changeBorderSize(int size)
    {
	   setBorder(BorderFactory.createLineBorder(Color.RED, size));
    }


    /**
     * After drawing, only the stroke is reset to width 1. The paint colour and the antialiasing
     * hint stay set on g.
     */
    public void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, Color color)   {
	
	Graphics2D g2d = (Graphics2D) g;
	g2d.setPaint(color);
	g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
	Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
	g2d.draw(line);
	g2d.setStroke(new BasicStroke(1f));
    }

private void drawDashLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, int dash, Color color)
{
	Graphics2D g2d = (Graphics2D) g;
	g2d.setPaint(color);
	g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

    float[] dashPattern = {dash, dash};
	// Dashes and gaps are both dash pixels long, and this stroke replaces the round one set just
	// above.
	g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dashPattern, 0.0f));
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
	g2d.draw(line);
	g2d.setStroke(new BasicStroke(1f));
	// Leaves the Graphics with a round stroke of width thick rather than width 1.
	g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

}

}
