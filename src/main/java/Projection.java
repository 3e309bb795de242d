import java.awt.Point;
import java.awt.Rectangle;

/**
 * Perspective projection of the right-handed model space (z up) onto the canvas. The rotation
 * angle turns the scene about z and the azimuth angle is the viewer's elevation above the x-y
 * plane, both in degrees. The origin lands at the centre of the projection area, and the 2D
 * scaling is the number of pixels per model unit at the origin's depth.
 */
public final class Projection {

    private float distance = 10f;   // viewer's distance from the origin
    private float scale = 1f;       // pixels per unit at the origin's depth
    private float rotation = 0f;    // rotation about z (degrees)
    private float azimuth = 0f;     // elevation of the viewer (degrees)
    private Rectangle area = new Rectangle();
    private double cosr = 1, sinr = 0, cosa = 1, sina = 0;

    Projection() {
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void set2DScaling(float scale) {
        this.scale = scale;
    }

    public void setProjectionArea(Rectangle area) {
        // The rectangle is kept by reference, so later changes to it move the projected centre.
        this.area = area;
    }

    public void setRotationAngle(float angle) {
        rotation = angle;
        // Cosine and sine are cached here so project does no trigonometry per point.
        cosr = Math.cos(Math.PI / 180 * angle);
        sinr = Math.sin(Math.PI / 180 * angle);
    }

    public float getRotationAngle() {
        return rotation;
    }

    public void setAzimuthAngle(float angle) {
        azimuth = angle;
        cosa = Math.cos(Math.PI / 180 * angle);
        sina = Math.sin(Math.PI / 180 * angle);
    }

    public float getAzimuthAngle() {
        return azimuth;
    }

    /**
     * Projects a model point to the screen. A point nearer the viewer is magnified more than one
     * further away.
     */
    public Point project(float x, float y, float z) {
        // Example: at rotation 90, h = -x and t = y.
        double h = y * cosr - x * sinr;      // across the screen
        double t = x * cosr + y * sinr;      // toward the viewer before the elevation
        double v = z * cosa - t * sina;      // up the screen
        double d = t * cosa + z * sina;      // depth toward the viewer
        // At depth 0 the factor is scale. With distance 10 and scale 1, d = 5 gives f = 2. A depth
        // equal to distance divides by zero.
        double f = scale * distance / (distance - d);
        // Screen y grows downward, so v is subtracted.
        return new Point((int) Math.round(area.getCenterX() + f * h), (int) Math.round(area.getCenterY() - f * v));
    }

    /**
     * A model length in screen pixels at the current 2D scaling.
     */
    public double getLong(double length) {
        // Depth is not applied, so this is the length at the origin's depth.
        return length * scale;
    }
}
