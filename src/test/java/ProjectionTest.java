import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;

import org.junit.Test;

public class ProjectionTest
{
	@Test
	public void projectionRules()
	{
		// the canvas's settings
		Projection p = new Projection();
		p.setDistance(70f);
		p.set2DScaling(13f);
		p.setRotationAngle(45f);
		p.setAzimuthAngle(20);
		p.setProjectionArea(new Rectangle(0, 0, 500, 524));

		assertEquals(new Point(250, 262), p.project(0, 0, 0));
		Point z = p.project(0, 0, 10);
		assertEquals(250, z.x);
		assertTrue(z.y < 262);
		Point x = p.project(18, 0, 0);
		// At rotation 45, +x goes left and down, and 18 units still fit on the canvas.
		assertTrue(x.x < 250 && x.y > 262 && x.x >= 0);
		Point y = p.project(0, 18, 0);
		assertTrue(y.x > 250 && y.y > 262 && y.x < 500);
		assertTrue(p.project(0, 0, 18).y >= 0);

		// looking straight down, +z falls on the centre
		p.setAzimuthAngle(90);
		// At an elevation of 90, v = z cos 90 - t sin 90 is 0 for a point on the z axis.
		assertEquals(new Point(250, 262), p.project(0, 0, 10));

		// side-on with no rotation, +x comes toward the viewer: the nearer point lies further out
		p.setAzimuthAngle(0);
		p.setRotationAngle(0);
		int near = p.project(5, 3, 0).x - 250;
		int far = p.project(-5, 3, 0).x - 250;
		assertTrue(far > 0 && near > far);
		// At zero rotation and elevation, (0, 3, 0) has depth 0, so the factor is the scale: 3 *
		// 13 = 39 px.
		assertEquals(3 * 13, p.project(0, 3, 0).x - 250);
		assertEquals(13 * 4.0, p.getLong(4), 0);
	}
}
