/*
 * Draws a rotatable 3D plot of a surface whose radius follows a dipole-pattern formula on an AWT
 * canvas, using one shared Projection to map model coordinates to screen points. paint draws into
 * an off-screen image through drawpanel, which sizes the projection area, clears the background
 * and calls drawStuff. drawStuff samples the formula on a theta/phi grid, rescales it, projects
 * the grid and draws axes, labels and either mesh lines or translucent quads. Mouse presses store
 * an anchor point that mouseDragged turns into rotation and azimuth changes on the projector
 * before asking for a repaint. The public fields are read on every draw, so changes to them show
 * on the next paint, and each draw writes tops back.
 */
import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The canvas keeps its view angles in the shared projector and its frame cache in im and buf;
 * every drawing helper projects through that same projector.
 */
public final class VectorCanvas extends Canvas implements Runnable, MouseListener, MouseMotionListener {

    /**
     * Static, so all VectorCanvas instances share one projection, and each constructor call
     * replaces it with a newly configured one.
     */
    private static Projection projector;          // Projection del sistema Cartesiano

    /* Variabili dichiarate  PUBLIC */
    public int xref;
    public int yref;
    /**
     * The grid has latitude*5 rows, so the default 90 gives 450 rows with theta from 0 up to just
     * under pi; the fixed ring lists in drawStuff stop at row 449.
     */
    public int latitude = 90;      // Numero di divisioni lungo la latitudine
    /**
     * Number of grid columns around the z axis; the phi step is pi/(longitude/2) with integer
     * division, so the default 36 gives 10-degree steps.
     */
    public int longitude = 36;     // Numero di divisioni lungo la longitudine
    /**
     * Multiplied by pi inside both cosine terms of the formula in drawStuff, so it shapes the
     * whole lobe.
     */
    public double dipolelength = 0.01;
    /**
     * Power applied to each scaled sample before normalisation; 1 keeps the magnitude and 2
     * squares it.
     */
    public double exponent = 1.0;
    /**
     * Overwritten on every draw with the value MaestroA.getMax returns over the sample grid.
     */
    public double tops = 1.0;
    /**
     * When true, the mesh uses color_line2 instead of color_line1.
     */
    public boolean IsPower = false;
    /**
     * When true, drawStuff paints translucent quads in three ordered passes instead of the plain
     * mesh.
     */
    public boolean IsPatchOn = false;
    /**
     * Reassigned from color_line1 or color_line2 at the start of every draw, so setting it
     * directly has no lasting effect.
     */
    public Color color_line = Color.gray;
    public Color color_line1 = Color.gray;
    public Color color_line2 = Color.gray;
    public Color color_line3 = Color.red;

    /* Variabili dichiarate PRIVATE */
    private Image im;     // memory image che rappresenta il background
    /**
     * Graphics of im; paint creates both together, so buf always draws into the current image.
     */
    private Graphics buf; // handle per l'immagine di background
    /**
     * Alignment codes for outString: TOP is 0 and CENTER is 1, and as x alignments 0 means left
     * edge and CENTER means centre.
     */
    private static final int TOP = 0, CENTER = 1; // Direttive per i testi
    private boolean dragged; // flag che segnala il drag del mouse
    /**
     * Last pointer position, set on press or click and moved on every drag event, so each drag
     * step is measured from the previous event.
     */
    public int click_x, click_y; // indici posizionali per determinare la posizione del mouse al click

    /* INIZIO Costruttore */
    VectorCanvas() {
        // Starting view: the first drag adds to a rotation of 45 and an azimuth of 20.
        projector = new Projection(); // Creo l'oggetto prospettiva
        projector.setDistance(70f); // Assegno una distanza virtuale
        projector.set2DScaling(13f); // Fattore di scala 2D
        projector.setRotationAngle(45f); // Angolo di rotazione iniziale
        projector.setAzimuthAngle(20);    // Angolo di azimut iniziale

        // The canvas registers itself as its own listener, so its handlers receive events without
        // outside wiring.
        this.addMouseListener(this); // Aggiunge il listener del mouse
        this.addMouseMotionListener(this); // Aggiunge il listener del movement del mouse
    }
    /* FINE Costruttore */

    /* INIZIO Distruttore */
    public void destroyImage() {
        // Eventuale Distrutore per Distruggere la memory image
    }
    /* FINE Distruttore */

    /* INIZIO gestore dell'evento mouseMoved */
    /**
     * Ignora l'evento quando il mouse si muove senza che i suoi bottoni siano premuti.
     *
     * @param evt L'evento del mouse
     *
     */
    public void mouseMoved(MouseEvent evt) {
    }

    /**
     * Ignora l'evento, richiesto dall'interfaccia MouseListener
     *
     * @param evt L'evento del mouse
     *
     */
    public void mouseEntered(MouseEvent evt) {
    }

    /**
     * Ignora l'evento, richiesto dall'interfaccia MouseListener
     *
     * @param evt L'evento del mouse
     *
     */
    public void mouseExited(MouseEvent evt) {
    }

    /**
     * Eventuali azioni al shiacciamento del mouse
     *
     * @param evt L'evento del mouse
     *
     */
    public void mousePressed(MouseEvent evt) {
        // Calcola il posizionamento del mouse
        int x = evt.getX();
        // Only the anchor is stored; nothing is redrawn until a drag follows.
        int y = evt.getY();
        click_x = x;
        click_y = y;
    }

    /**
     * Ignora l'evento
     *
     * @param evt L'evento del mouse
     *
     */
    public void mouseReleased(MouseEvent evt) {
    }

    /**
     * Memorizza la posizione del click
     *
     * @param evt L'evento del mouse
     *
     */
    public void mouseClicked(MouseEvent evt) {
        // Calcola il posizionamento del mouse
        int x = evt.getX();
        // Same anchoring as mousePressed; AWT delivers a click after press and release at one
        // spot, so the same point is stored again.
        int y = evt.getY();
        click_x = x;
        click_y = y;
    }

    /**
     * Gestore del mouse: esso permette la modifica dei parametri della prospettiva sulla base del drag del mouse
     *
     * @param evt L'evento del mouse
     *
     */
    public void mouseDragged(MouseEvent evt) {
        // Dimensioni del canvas
        int xref = getSize().width;
        // These locals shadow the public xref and yref fields, which this handler leaves
        // unchanged; they hold the canvas size for clamping.
        int yref = getSize().height;

        // Calcola il posizionamento del mouse
        int x = evt.getX();
        int y = evt.getY();
        // Clamping to the canvas bounds keeps a drag that leaves the canvas from adding more turn
        // than a full width or height would.
        if (x < 0) {
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        if (x > xref) {
            x = xref;
        }
        if (y > yref) {
            y = yref;
        }
        float new_value;

        // Gestisce la variazione dell'angolo di rotazione lungo l'equatore (sommando un valore di 0 - 360° corrispondente alla traslazione orizzontale
        new_value = 0;
        // The drag distance is converted in floating point, so a full canvas width equals 360
        // degrees and even a one-pixel move turns the view. For example, with a width of 400 a
        // 5-pixel move gives 1800/400 = 4.5 degrees.
        new_value = projector.getRotationAngle() + (((x - click_x) * 360f) / getSize().width);
        // Wraps the sum into 0..360 and loops for moves of more than one turn; exactly 360 is
        // kept. For example 45 + 330 = 375 becomes 15.
        while (new_value > 360) {
            new_value -= 360;
        }
        while (new_value < 0) {
            new_value += 360;
        }
        projector.setRotationAngle(new_value);

        // Gestisce la variazione dell'angolo di Azimut dal polonord al polosud (sommando un valore di 0 - 180° corrispondente alla traslazione verticale
        new_value = projector.getAzimuthAngle() + (((y - click_y) * 180f) / getSize().height);
        // Azimuth is clamped, not wrapped, so dragging past a pole stops there. With a height of
        // 300 and a 30-pixel downward move, 20 + 30*180/300 = 38.
        if (new_value > 180) {
            new_value = 180;
        } else if (new_value < 0) {
            new_value = 0;
        }
        projector.setAzimuthAngle(new_value);

        // repaint only schedules painting, so the new angles are drawn later by paint.
        repaint();
        // Moving the anchor to the current point makes each event add only the step since the last
        // one; without it every event would re-add the whole distance from the press.
        click_x = x;
        click_y = y;
    }

    /* FINE gestore dell'evento mouseMoved */
    // Disegna il pannello e ne fa il paint
    public void drawpanel(Graphics g) {

        // Set projection area.
        projector.setProjectionArea(new Rectangle(0, 0, getSize().width, getSize().height));

        // Fill background.
        g.setColor(new Color(250, 250, 255));
        // The projection area is set from the current size before any point is projected, so
        // projected points follow the current canvas size. The fill covers the whole image, so no
        // earlier frame shows through the reused buffer.
        g.fillRect(0, 0, getSize().width, getSize().height);

        // Draw some crude stuff.
        drawStuff(g, true);
    }

    /**
     * Drawing goes to an off-screen image, which is then copied, so the canvas does not show a
     * half-drawn frame. The image is created at the size the canvas has on first paint, and it is
     * reused until the canvas changes size.
     */
    public void paint(Graphics g) {
        // When the size is unchanged the same buf is drawn over, which depends on drawpanel's full
        // background fill to clear the previous frame.
        if (im == null || im.getWidth(null) != getSize().width || im.getHeight(null) != getSize().height) {
            im = createImage(getSize().width, getSize().height);
            buf = im.getGraphics();
            drawpanel(buf);
        } else {
            drawpanel(buf);
        }
        repaint();
        // The image is copied at 0, 0 without scaling because it was made at the canvas size.
        g.drawImage(im, 0, 0, null);
    }

    /**
     * The default AWT update clears the component before painting; calling paint directly skips
     * that clear, as the off-screen image covers the whole canvas.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public void run() {
        Graphics g;
        // A Graphics from getGraphics belongs to the caller, so it is disposed after the single
        // paint.
        g = getGraphics(); // handle del Canvas
        paint(g);  // Fa il paint
        g.dispose();
    }

    //-----------------------------------------------------------------------------------------
    private final void drawStuff(Graphics g, boolean draw_axes) {

        // Antialiasing set here stays on g for axes and mesh lines; FillPatch turns it off and
        // each drawLineThick call turns it back on.
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        float axisL = 17f;
        double Scale = 15d;

        Color colore = Color.gray;
        // Picks the mesh colour once per draw from IsPower.
        if (!IsPower) {
            color_line = color_line1;
        } else {
            color_line = color_line2;
        }

        int thick1 = 1;
        int thick2 = 2;
        int thick3 = 3;
        int thick4 = 4;
        int thick5 = 5;

        int x[] = new int[5];
        int y[] = new int[5];
        float vpos[] = new float[3];
        float vtip[] = new float[3];

        // Every grid array has two spare rows and one spare column. Rows from latitude*5 up and
        // the column longitude are never written, so they keep Java's default of 0; the loops
        // below read row i+1 up to row latitude*5, which therefore projects from the origin.
        double[][] Array = new double[latitude * 5 + 2][longitude + 1];
        float[][] xINT = new float[latitude * 5 + 2][longitude + 1];
        float[][] yINT = new float[latitude * 5 + 2][longitude + 1];
        float[][] zINT = new float[latitude * 5 + 2][longitude + 1];
        float[][] x3D = new float[latitude * 5 + 2][longitude + 1];
        float[][] y3D = new float[latitude * 5 + 2][longitude + 1];
        float[][] z3D = new float[latitude * 5 + 2][longitude + 1];
        double z3DAux[][] = new double[latitude * 5 + 2][longitude + 1];
        double[] zTest = new double[latitude * 5 + 2];
        double Patchx1[][] = new double[latitude * 5 + 2][longitude + 1];
        double Patchy1[][] = new double[latitude * 5 + 2][longitude + 1];
        double Patchx2[][] = new double[latitude * 5 + 2][longitude + 1];
        double Patchy2[][] = new double[latitude * 5 + 2][longitude + 1];
        double Patchx3[][] = new double[latitude * 5 + 2][longitude + 1];
        double Patchy3[][] = new double[latitude * 5 + 2][longitude + 1];

        /* Ricavo i parametri utilizzati nella projection dalla struttura dati di projection */
        Point p;
        int roty = (int) projector.getRotationAngle();
        int rotx = (int) projector.getAzimuthAngle();

        int i;
        for (i = 0; i < latitude * 5; i++) {
            // i stops before latitude*5, so theta never reaches pi; with 450 rows the step is
            // pi/450, or 0.4 degrees.
            float theta = (float) (Math.PI * i / (latitude * 5)); // angolo relativo alla latitudine (0 - pigreco)
            for (int j = 0; j < longitude; j++) {
                // With the default 36 columns, longitude/2 is 18, so j = 9 gives phi = 90 degrees
                // and j = 35 gives 350 degrees.
                float phi = (float) (Math.PI * j / (longitude / 2)); // angolo relativo alla longitudine (0 - 2 pigreco)
                // sin(theta) is zero only at theta 0, which is row 0; that row gets 0 so no
                // division by zero happens and the top pole sits at the origin. The pi test never
                // matches because theta stays below pi.
                if (theta != 0 && Math.abs(theta) != (float) Math.PI) {  // Trattamento speciale per le due singolarità sull'asse z
                    // The radius is Scale times the magnitude of (cos(pi*L) -
                    // cos(pi*L*cos(theta)))/sin(theta), raised to exponent, the thin-dipole
                    // far-field shape for a length of L wavelengths. With L = 0.5 at theta = pi/2
                    // the bracket is cos(pi/2) - cos(0) = -1, so the sample is 15 for exponent 1.
                    Array[i][j] = Math.pow(Scale * Math.abs((-(Math.cos(Math.PI * dipolelength * Math.cos(theta))) + Math.cos(Math.PI * dipolelength)) / Math.sin(theta)), exponent);

                } else {
                    Array[i][j] = 0;
                }
                // Spherical to Cartesian with the sample as radius: theta measured from +z, phi
                // from +x toward +y.
                xINT[i][j] = (float) (Array[i][j] * Math.sin(theta) * Math.cos(phi));
                yINT[i][j] = (float) (Array[i][j] * Math.sin(theta) * Math.sin(phi));
                zINT[i][j] = (float) (Array[i][j] * Math.cos(theta));
            }
        }

        for (i = 0; i < latitude * 5; i++) {
            for (int j = 0; j < longitude; j++) {
                x3D[i][j] = 0;
                y3D[i][j] = 0;
                z3D[i][j] = 0;
            }
        }

        // Rescales so that the value MaestroA.getMax reports maps to Scale; if it reports 30,
        // massimo is 0.5 and a radius of 30 becomes 15. A reported value of zero makes massimo
        // infinite and the scaled coordinates NaN.
        double massimo = Scale / MaestroA.getMax(Array, latitude * 5, longitude);
        tops = MaestroA.getMax(Array, latitude * 5, longitude);
        for (i = 0; i < latitude * 5; i++) {
            for (int j = 0; j < longitude; j++) {
                x3D[i][j] = xINT[i][j] * (float) massimo;
                y3D[i][j] = yINT[i][j] * (float) massimo;
                z3D[i][j] = zINT[i][j] * (float) massimo;
            }
        }

        // Points where the lobe crosses the +x and +y axes: row latitude*5/2 has theta pi/2 when
        // latitude*5 is even, column 0 has phi 0, and column 9 lies at phi 90 degrees only when
        // longitude/2 is 18, as with the default 36.
        float xRef = x3D[latitude * 5 / 2][0];
        float yRef = y3D[latitude * 5 / 2][9];
        double Zmax = 0;
        // Collects |z| along column 0 for the rows above the equator, so Zmax is how far the upper
        // lobe reaches up the z axis; zTest[0] stays 0.
        for (i = 1; i < latitude * 5 / 2; i++) {
            zTest[i] = Math.abs(z3D[i][0]);
        }
        Zmax = MaestroA.getMax(zTest);

        // Each cell keeps three projected points: its own vertex in Patch1, the next row on the
        // same meridian in Patch2 and the next column on the same ring in Patch3. The last column
        // wraps to column 0 so each ring closes.
        for (i = 0; i < latitude * 5; i++) {
            for (int j = 0; j < longitude; j++) {
                p = projector.project(x3D[i][j], y3D[i][j], z3D[i][j]);
                double vposx1 = p.x;
                double vposy1 = p.y;
                p = projector.project(x3D[i + 1][j], y3D[i + 1][j], z3D[i + 1][j]);
                double vposx2 = p.x;
                double vposy2 = p.y;
                double vposx3, vposy3;
                if (j < longitude - 1) {
                    p = projector.project(x3D[i][j + 1], y3D[i][j + 1], z3D[i][j + 1]);
                    vposx3 = p.x;
                    vposy3 = p.y;
                } else {
                    p = projector.project(x3D[i][0], y3D[i][0], z3D[i][0]);
                    vposx3 = p.x;
                    vposy3 = p.y;
                }
                Patchx1[i][j] = vposx1;
                Patchy1[i][j] = vposy1;
                Patchx2[i][j] = vposx2;
                Patchy2[i][j] = vposy2;
                Patchx3[i][j] = vposx3;
                Patchy3[i][j] = vposy3;
            }
        }

// --->> Drawing Axis and Coordinates<<----
        // x,y,z-axis
        // An x or y label whose tip lies left of the origin is right-aligned at the tip.
        int originX = projector.project(0.0f, 0.0f, 0.0f).x;
        p = projector.project(axisL, 0.0f, 0.0f);
        x[0] = p.x;
        y[0] = p.y;
        if (p.x < originX) {
            // The 1.02 factor moves the label down by 2 percent of its own y, so the offset grows
            // toward the bottom of the canvas.
            outString(g, x[0], (int) (1.02 * y[0]), "x", 2, TOP, Color.black);
        } else {
            outString(g, x[0], (int) (1.02 * y[0]), "x", 0, TOP, Color.black);
        }
        p = projector.project(0.0f, axisL, 0.0f);
        x[0] = p.x;
        y[0] = p.y;
        if (p.x < originX) {
            outString(g, x[0], (int) (1.02 * y[0]), "y", 2, TOP, Color.black);
        } else {
            outString(g, x[0], (int) (1.02 * y[0]), "y", 0, TOP, Color.black);
        }
        p = projector.project(0.0f, 0.0f, axisL);
        x[0] = p.x;
        y[0] = p.y;
        // Above 90 degrees of azimuth the z label is raised by 2 percent of its y; in both cases x
        // is pushed right by 5 percent of its own value.
        if (projector.getAzimuthAngle() < 90) {
            outString(g, (int) (1.05 * x[0]), (int) (1.0 * y[0]), "z", CENTER, CENTER, Color.black);
        } else {
            outString(g, (int) (1.05 * x[0]), (int) (0.98 * y[0]), "z", CENTER, CENTER, Color.black);
        }
        // Solid outer parts of the x and y axes with arrow heads, from the lobe's edge at xRef or
        // yRef out to 18 model units; tip_ratio 20 makes the head axisL/20 = 0.85 units long.
        draw3DVector(g, axisL, 20, xRef, 0, 0, 18, 0, 0, thick2, Color.red);
        draw3DVector(g, axisL, 20, 0, yRef, 0, 0, 18, 0, thick2, Color.red);
        int rule = AlphaComposite.SRC_OVER;
        // Half-transparent dashed segments mark the axes inside the lobe: origin to xRef, origin
        // to yRef, and Zmax down to the origin. The composite is set back to opaque right after so
        // later drawing is unaffected.
        g2d.setComposite(AlphaComposite.getInstance(rule, 0.5f));
        draw3DLine(g, axisL, 20, 0, 0, 0, xRef, 0, 0, thick2, Color.red);
        draw3DLine(g, axisL, 20, 0, 0, 0, 0, yRef, 0, thick2, Color.red);
        draw3DLine(g, axisL, 0, 0, 0, Zmax, 0, 0, 0, thick2, Color.red);
        g2d.setComposite(AlphaComposite.getInstance(rule, 1.0f));

        int size1 = 1;
        int size2 = 0;
        int endit = longitude;

        // Mesh mode: each cell draws its meridian segment from Patch1 to Patch2, and ring segments
        // from Patch1 to Patch3 only on the listed rows.
        if (!IsPatchOn) {
            // Plotting the mesh lines
            for (i = 0; i < latitude * 5; i++) {
                for (int j = 0; j < endit; j++) {
                    drawLineThick(g, Patchx1[i][j], Patchy1[i][j], Patchx2[i][j], Patchy2[i][j], size1, color_line);
                    if (j == endit - 1) {
                        drawLineThick(g, Patchx1[i][j + 1], Patchy1[i][j + 1], Patchx2[i][j + 1], Patchy2[i][j + 1], size1, color_line);
                    }
                    // Latitude rings are drawn only on the rows listed, not on every row, to keep
                    // the mesh sparse. The first list holds rows 9, 19, ... 449. For dipolelength
                    // 5 or more, the second list also adds the rows 4, 14, ... 444.
                    if (dipolelength < 5) {
                        // With the default 450 rows these are 4 degrees apart in theta, starting
                        // at 3.6 degrees; the numbers are fixed, so another latitude moves them to
                        // other angles.
                        if (i == 9 || i == 19 || i == 29 || i == 39 || i == 49 || i == 59 || i == 69 || i == 79 || i == 89
                                || i == 99 || i == 109 || i == 119 || i == 129 || i == 139 || i == 149 || i == 159 || i == 169 || i == 179
                                || i == 189 || i == 199 || i == 209 || i == 219 || i == 229 || i == 239 || i == 249 || i == 259 || i == 269
                                || i == 279 || i == 289 || i == 299 || i == 309 || i == 319 || i == 329 || i == 339 || i == 349 || i == 359
                                || i == 369 || i == 379 || i == 389 || i == 399 || i == 409 || i == 419 || i == 429 || i == 439 || i == 449) {
                            drawLineThick(g, Patchx1[i][j], Patchy1[i][j], Patchx3[i][j], Patchy3[i][j], size1, color_line);
                        }
                    } else {
                        if (i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54 || i == 64 || i == 74 || i == 84
                                || i == 94 || i == 104 || i == 114 || i == 124 || i == 134 || i == 144 || i == 154 || i == 164 || i == 174
                                || i == 184 || i == 194 || i == 204 || i == 214 || i == 224 || i == 234 || i == 244 || i == 254 || i == 264
                                || i == 274 || i == 284 || i == 294 || i == 304 || i == 314 || i == 324 || i == 334 || i == 344 || i == 354
                                || i == 364 || i == 374 || i == 384 || i == 394 || i == 404 || i == 414 || i == 424 || i == 434 || i == 444
                                || i == 9 || i == 19 || i == 29 || i == 39 || i == 49 || i == 59 || i == 69 || i == 79 || i == 89
                                || i == 99 || i == 109 || i == 119 || i == 129 || i == 139 || i == 149 || i == 159 || i == 169 || i == 179
                                || i == 189 || i == 199 || i == 209 || i == 219 || i == 229 || i == 239 || i == 249 || i == 259 || i == 269
                                || i == 279 || i == 289 || i == 299 || i == 309 || i == 319 || i == 329 || i == 339 || i == 349 || i == 359
                                || i == 369 || i == 379 || i == 389 || i == 399 || i == 409 || i == 419 || i == 429 || i == 439 || i == 449) {
                            drawLineThick(g, Patchx1[i][j], Patchy1[i][j], Patchx3[i][j], Patchy3[i][j], size1, color_line);
                        }
                    }
                }
            }
        }
// Drawing the Xaxis label
        p = projector.project(axisL, 0.0f, 0.0f);
        x[0] = p.x;
        y[0] = p.y;
        if (p.x < originX) {
            outString(g, x[0], (int) (1.02 * y[0]), "x", 2, TOP, Color.black);
        } else {
            outString(g, x[0], (int) (1.02 * y[0]), "x", 0, TOP, Color.black);
        }
// Drawing the Yaxis label
        p = projector.project(0.0f, axisL, 0.0f);
        x[0] = p.x;
        y[0] = p.y;
        if (p.x < originX) {
            outString(g, x[0], (int) (1.02 * y[0]), "y", 2, TOP, Color.black);
        } else {
            outString(g, x[0], (int) (1.02 * y[0]), "y", 0, TOP, Color.black);
        }
// Drawing the Zaxis
        draw3DVector(g, axisL, 20, 0.0f, 0.0f, Zmax, 0.0f, 0.0f, axisL, thick2, Color.red);

        // Plotting the polyhedra
        float transparency;
        // Each fill adds 10 percent of the patch colour over what is already there, so places
        // where quads overlap on screen build up stronger colour.
        transparency = 0.1f;
        if (IsPatchOn) {

            // Plotting the bottom part of the .3Dimage and the conjunctive lines
            for (i = latitude * 5 - 1; i > latitude * 5 / 2; i--) {
                for (int j = longitude - 1; j > -1; j--) {
                    p = projector.project(x3D[i][j], y3D[i][j], z3D[i][j]);
                    double vposx1 = p.x;
                    double vposy1 = p.y;
                    p = projector.project(x3D[i + 1][j], y3D[i + 1][j], z3D[i + 1][j]);
                    double vposx2 = p.x;
                    double vposy2 = p.y;
                    double vposx3, vposy3;
                    double vposx4, vposy4;
                    if (j < longitude - 1) {
                        p = projector.project(x3D[i][j + 1], y3D[i][j + 1], z3D[i][j + 1]);
                        vposx3 = p.x;
                        vposy3 = p.y;
                        p = projector.project(x3D[i + 1][j + 1], y3D[i + 1][j + 1], z3D[i + 1][j + 1]);
                        vposx4 = p.x;
                        vposy4 = p.y;
                    } else {
                        p = projector.project(x3D[i][0], y3D[i][0], z3D[i][0]);
                        vposx3 = p.x;
                        vposy3 = p.y;
                        p = projector.project(x3D[i + 1][0], y3D[i + 1][0], z3D[i + 1][0]);
                        vposx4 = p.x;
                        vposy4 = p.y;
                    }
                    double docolor = Math.abs(Array[i][j] / tops);
                    docolor = 1.0;
                    Color colorpatch = new Color(0, (int) (docolor * 255), (int) (docolor * 255));
                    // The meridian edge is stroked before and after the fill; the second stroke
                    // keeps it visible over the translucent quad.
                    drawLineThick(g, vposx1, vposy1, vposx2, vposy2, 1, color_line);
                    if (vposx1 > vposx3 && vposy1 > vposy2) {
                        FillPatch(g, vposx1, vposy1, vposx2, vposy2, vposx3, vposy3, vposx4, vposy4, transparency, colorpatch);
                        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, 1, color_line);
                    } else {
                        FillPatch(g, vposx1, vposy1, vposx2, vposy2, vposx3, vposy3, vposx4, vposy4, transparency, colorpatch);
                        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, 1, color_line);
                    }
                    // Rings here use the same fixed row list as mesh mode, without the extra rows
                    // that mesh mode adds for dipolelength 5 or more.
                    if (i == 9 || i == 19 || i == 29 || i == 39 || i == 49 || i == 59 || i == 69 || i == 79 || i == 89
                            || i == 99 || i == 109 || i == 119 || i == 129 || i == 139 || i == 149 || i == 159 || i == 169 || i == 179
                            || i == 189 || i == 199 || i == 209 || i == 219 || i == 229 || i == 239 || i == 249 || i == 259 || i == 269
                            || i == 279 || i == 289 || i == 299 || i == 309 || i == 319 || i == 329 || i == 339 || i == 349 || i == 359
                            || i == 369 || i == 379 || i == 389 || i == 399 || i == 409 || i == 419 || i == 429 || i == 439 || i == 449) {
                        if (vposx1 > vposx3 && vposy1 > vposy2) {
                            drawLineThick(g, vposx1, vposy1, vposx3, vposy3, 1, color_line);
                        } else {
                            drawLineThick(g, vposx1, vposy1, vposx3, vposy3, 1, color_line);
                        }
                    }
                }
            }

            // Plotting the hidden part 1/4  of the .3Dimage and the conjunctive lines
            for (i = latitude * 5 / 2; i > -1; i--) {
                for (int j = longitude - 1; j > longitude / 2 - 1; j--) {
                    p = projector.project(x3D[i][j], y3D[i][j], z3D[i][j]);
                    double vposx1 = p.x;
                    double vposy1 = p.y;
                    p = projector.project(x3D[i + 1][j], y3D[i + 1][j], z3D[i + 1][j]);
                    double vposx2 = p.x;
                    double vposy2 = p.y;
                    double vposx3, vposy3;
                    double vposx4, vposy4;
                    if (j < longitude - 1) {
                        p = projector.project(x3D[i][j + 1], y3D[i][j + 1], z3D[i][j + 1]);
                        vposx3 = p.x;
                        vposy3 = p.y;
                        p = projector.project(x3D[i + 1][j + 1], y3D[i + 1][j + 1], z3D[i + 1][j + 1]);
                        vposx4 = p.x;
                        vposy4 = p.y;
                    } else {
                        p = projector.project(x3D[i][0], y3D[i][0], z3D[i][0]);
                        vposx3 = p.x;
                        vposy3 = p.y;
                        p = projector.project(x3D[i + 1][0], y3D[i + 1][0], z3D[i + 1][0]);
                        vposx4 = p.x;
                        vposy4 = p.y;
                    }
                    double docolor = Math.abs(Array[i][j] / tops);
                    docolor = 1.0;
                    Color colorpatch = new Color(0, (int) (docolor * 255), (int) (docolor * 255));
                    drawLineThick(g, vposx1, vposy1, vposx2, vposy2, 1, color_line);
                    if (vposx1 > vposx3 && vposy1 > vposy2) {
                        FillPatch(g, vposx1, vposy1, vposx2, vposy2, vposx3, vposy3, vposx4, vposy4, transparency, colorpatch);
                        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick1, color_line);
                    } else {
                        FillPatch(g, vposx1, vposy1, vposx2, vposy2, vposx3, vposy3, vposx4, vposy4, transparency, colorpatch);
                        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick1, color_line);
                    }
                    if (i == 9 || i == 19 || i == 29 || i == 39 || i == 49 || i == 59 || i == 69 || i == 79 || i == 89
                            || i == 99 || i == 109 || i == 119 || i == 129 || i == 139 || i == 149 || i == 159 || i == 169 || i == 179
                            || i == 189 || i == 199 || i == 209 || i == 219 || i == 229 || i == 239 || i == 249 || i == 259 || i == 269
                            || i == 279 || i == 289 || i == 299 || i == 309 || i == 319 || i == 329 || i == 339 || i == 349 || i == 359
                            || i == 369 || i == 379 || i == 389 || i == 399 || i == 409 || i == 419 || i == 429 || i == 439 || i == 449) {
                        if (vposx1 > vposx3 && vposy1 > vposy2) {
                            drawLineThick(g, vposx1, vposy1, vposx3, vposy3, thick1, color_line);
                        } else {
                            drawLineThick(g, vposx1, vposy1, vposx3, vposy3, thick1, color_line);
                        }
                    }
                }
            }

            // Plotting the hidden part 2/4  of the .3Dimage and the conjunctive lines
            for (i = 0; i < latitude * 5 / 2 + 1; i++) {
                for (int j = longitude / 2 - 1; j > -1; j--)
                {
                    p = projector.project(x3D[i][j], y3D[i][j], z3D[i][j]);
                    double vposx1 = p.x;
                    double vposy1 = p.y;
                    p = projector.project(x3D[i + 1][j], y3D[i + 1][j], z3D[i + 1][j]);
                    double vposx2 = p.x;
                    double vposy2 = p.y;
                    double vposx3, vposy3;
                    double vposx4, vposy4;
                    if (j < longitude - 1) {
                        p = projector.project(x3D[i][j + 1], y3D[i][j + 1], z3D[i][j + 1]);
                        vposx3 = p.x;
                        vposy3 = p.y;
                        p = projector.project(x3D[i + 1][j + 1], y3D[i + 1][j + 1], z3D[i + 1][j + 1]);
                        vposx4 = p.x;
                        vposy4 = p.y;
                    } else {
                        p = projector.project(x3D[i][0], y3D[i][0], z3D[i][0]);
                        vposx3 = p.x;
                        vposy3 = p.y;
                        p = projector.project(x3D[i + 1][0], y3D[i + 1][0], z3D[i + 1][0]);
                        vposx4 = p.x;
                        vposy4 = p.y;
                    }
                    double docolor = Math.abs(Array[i][j] / tops);
                    docolor = 1.0;
                    Color colorpatch = new Color(0, (int) (docolor * 255), (int) (docolor * 255));
                    drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick1, color_line);
                    if (vposx1 > vposx3 && vposy1 > vposy2) {
                        FillPatch(g, vposx1, vposy1, vposx2, vposy2, vposx3, vposy3, vposx4, vposy4, transparency, colorpatch);
                        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick1, color_line);
                    } else {
                        FillPatch(g, vposx1, vposy1, vposx2, vposy2, vposx3, vposy3, vposx4, vposy4, transparency, colorpatch);
                        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick1, color_line);
                    }
                    if (i == 9 || i == 19 || i == 29 || i == 39 || i == 49 || i == 59 || i == 69 || i == 79 || i == 89
                            || i == 99 || i == 109 || i == 119 || i == 129 || i == 139 || i == 149 || i == 159 || i == 169 || i == 179
                            || i == 189 || i == 199 || i == 209 || i == 219 || i == 229 || i == 239 || i == 249 || i == 259 || i == 269
                            || i == 279 || i == 289 || i == 299 || i == 309 || i == 319 || i == 329 || i == 339 || i == 349 || i == 359
                            || i == 369 || i == 379 || i == 389 || i == 399 || i == 409 || i == 419 || i == 429 || i == 439 || i == 449) {
                        if (vposx1 > vposx3 && vposy1 > vposy2) {
                            drawLineThick(g, vposx1, vposy1, vposx3, vposy3, thick1, color_line);
                        } else {
                            drawLineThick(g, vposx1, vposy1, vposx3, vposy3, thick1, color_line);
                        }
                    }
                }
            }
        }
    }
//-----------------------------------------------------------------------------------------

    private final void outString(Graphics g, int x, int y, String s, int x_align, int y_align, Color colore) {
        // Set Color
        g.setColor(colore);
        // drawString treats y as the baseline; adding the ascent makes y the top of the text for
        // TOP, and half the ascent roughly centres it for CENTER. Any other y_align leaves y as
        // the baseline.
        switch (y_align) {
            case TOP:
                y += g.getFontMetrics(g.getFont()).getAscent();
                break;
            case CENTER:
                y += g.getFontMetrics(g.getFont()).getAscent() / 2;
                break;
            default:
                break;
        }
        // x_align 0 treats x as the left edge, CENTER as the centre and 2 as the right edge. Any
        // other value draws nothing.
        switch (x_align) {
            case 0:
                g.drawString(s, x, y);
                break;
            case CENTER:
                g.drawString(s, x - g.getFontMetrics(g.getFont()).stringWidth(s) / 2, y);
                break;
            case 2:
                g.drawString(s, x - g.getFontMetrics(g.getFont()).stringWidth(s), y);
                break;
            default:
                break;
        }
    }

    /**
     * Draws a shaft between two model points and two barbs at the second point; each barb is
     * axisL/tip_ratio model units long and set 15 degrees off the shaft.
     */
    private void draw3DVector(Graphics g, float axisL, int tip_ratio, double vx1, double vy1, double vz1, double vx2, double vy2, double vz2, int thick, Color colore) {

        double vposx, vposy, vtipx, vtipy;
        double varrow = axisL / tip_ratio;
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(colore);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        Point p;
        // pi/12 is the 15-degree spread between each barb and the shaft.
        double theta = Math.PI / 12;

        // Drawing the arrow
        p = projector.project((float) vx1, (float) vy1, (float) vz1);
        vposx = p.x;
        vposy = p.y;
        p = projector.project((float) vx2, (float) vy2, (float) vz2);
        vtipx = p.x;
        vtipy = p.y;
        drawLineThick(g, vposx, vposy, vtipx, vtipy, thick, colore);

        // defining the angle of direction of the arrow
        double xsq = Math.pow((vx2 - vx1), 2);
        double ysq = Math.pow((vy2 - vy1), 2);
        double zsq = Math.pow((vz2 - vz1), 2);
        // If both ends coincide, dvec is 0 and the direction cosines become NaN, so the head
        // cannot be placed.
        double dvec = Math.sqrt(xsq + ysq + zsq);  // Length of the vector
        double cox = (vx2 - vx1) / dvec;
        double coy = (vy2 - vy1) / dvec;
        double coz = (vz2 - vz1) / dvec;
        // gamma is the shaft's angle from +z; the two reference angles tilt the barbs by theta to
        // either side, within the plane that holds the shaft and the z direction.
        double gamma_angle = Math.acos(coz);  // angle that the arrow has with respect to the Zaxis
        double ref_angle = Math.PI / 2 - gamma_angle - theta;
        double ref_angle2 = gamma_angle - theta;
        double Dz1 = vz2 - varrow * Math.sin(ref_angle);
        double DL1 = varrow * Math.cos(ref_angle);
        double Dz2 = vz2 - varrow * Math.cos(ref_angle2);
        double DL2 = varrow * Math.sin(ref_angle2);
        double Dx1, Dx2, Dy1, Dy2;
        // Inside (0, pi) sin(gamma) is non-zero, and dividing by it splits the horizontal offset
        // DL into x and y along the shaft's horizontal direction. For the x arrow from xRef to 18:
        // gamma = pi/2 and ref_angle = -15 degrees, so DL1 = 0.85*cos15 = 0.821 and Dz1 = +0.220,
        // giving a barb end near (17.18, 0, 0.22); the other barb ends near (17.18, 0, -0.22).
        if (gamma_angle > 0 && gamma_angle < Math.PI) {
            Dx1 = vx2 - DL1 * cox / Math.sin(gamma_angle);
            Dy1 = vy2 - DL1 * coy / Math.sin(gamma_angle);
            Dx2 = vx2 - DL2 * cox / Math.sin(gamma_angle);
            Dy2 = vy2 - DL2 * coy / Math.sin(gamma_angle);
        } else {
            Dx1 = vx2 + DL1;
            Dy1 = vy2 - DL1;
            Dx2 = vx2 + DL2;
            Dy2 = vy2 - DL2;
        }
        // Drawing the head of the arrow
        p = projector.project((float) vx2, (float) vy2, (float) vz2);
        vposx = p.x;
        vposy = p.y;
        p = projector.project((float) Dx1, (float) Dy1, (float) Dz1);
        vtipx = p.x;
        vtipy = p.y;
        // The head strokes are one pixel wider than the shaft.
        drawLineThick(g, vposx, vposy, vtipx, vtipy, thick + 1, colore);

        p = projector.project((float) vx2, (float) vy2, (float) vz2);
        vposx = p.x;
        vposy = p.y;
        p = projector.project((float) Dx2, (float) Dy2, (float) Dz2);
        vtipx = p.x;
        vtipy = p.y;
        drawLineThick(g, vposx, vposy, vtipx, vtipy, thick + 1, colore);
    }

    /**
     * Projects both ends and draws them as a dashed line with 5-pixel dashes and gaps; paint and
     * antialiasing are set here, and drawDashLineThick sets the stroke.
     */
    private void draw3DLine(Graphics g, float axisL, int tip_ratio, double vx1, double vy1, double vz1, double vx2, double vy2, double vz2, int thick, Color colore) {

        double vposx, vposy, vtipx, vtipy;

        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(colore);
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        Point p;

        // Drawing the dashed line
        p = projector.project((float) vx1, (float) vy1, (float) vz1);
        vposx = p.x;
        vposy = p.y;
        p = projector.project((float) vx2, (float) vy2, (float) vz2);
        vtipx = p.x;
        vtipy = p.y;
        drawDashLineThick(g, vposx, vposy, vtipx, vtipy, thick, 5, colore);
    }

    /**
     * Corners must be given so that 1-2-4-3 is one face and 5-6-8-7 the opposite face, with corner
     * k joined to corner k+4. The twelve edges are drawn opaque first, then three faces are filled
     * at 30 percent opacity.
     */
    private void draw3DParallelepipedon(Graphics g, double vx1, double vy1, double vz1, double vx2, double vy2, double vz2, double vx3, double vy3, double vz3, double vx4, double vy4, double vz4, double vx5, double vy5, double vz5, double vx6, double vy6, double vz6, double vx7, double vy7, double vz7, double vx8, double vy8, double vz8, int thick, Color colore, Color colorbottom, Color colorside1, Color colorside2) {

        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(colore);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        Point p;
        p = projector.project((float) vx1, (float) vy1, (float) vz1);
        double vposx1, vposy1;
        vposx1 = p.x;
        vposy1 = p.y;
        p = projector.project((float) vx2, (float) vy2, (float) vz2);
        double vposx2, vposy2;
        vposx2 = p.x;
        vposy2 = p.y;
        p = projector.project((float) vx3, (float) vy3, (float) vz3);
        double vposx3, vposy3;
        vposx3 = p.x;
        vposy3 = p.y;
        p = projector.project((float) vx4, (float) vy4, (float) vz4);
        double vposx4, vposy4;
        vposx4 = p.x;
        vposy4 = p.y;
        p = projector.project((float) vx5, (float) vy5, (float) vz5);
        double vposx5, vposy5;
        vposx5 = p.x;
        vposy5 = p.y;
        p = projector.project((float) vx6, (float) vy6, (float) vz6);
        double vposx6, vposy6;
        vposx6 = p.x;
        vposy6 = p.y;
        p = projector.project((float) vx7, (float) vy7, (float) vz7);
        double vposx7, vposy7;
        vposx7 = p.x;
        vposy7 = p.y;
        p = projector.project((float) vx8, (float) vy8, (float) vz8);
        double vposx8, vposy8;
        vposx8 = p.x;
        vposy8 = p.y;
        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick, colore);
        drawLineThick(g, vposx1, vposy1, vposx3, vposy3, thick, colore);
        drawLineThick(g, vposx2, vposy2, vposx4, vposy4, thick, colore);
        drawLineThick(g, vposx3, vposy3, vposx4, vposy4, thick, colore);
        drawLineThick(g, vposx5, vposy5, vposx6, vposy6, thick, colore);
        drawLineThick(g, vposx5, vposy5, vposx7, vposy7, thick, colore);
        drawLineThick(g, vposx6, vposy6, vposx8, vposy8, thick, colore);
        drawLineThick(g, vposx7, vposy7, vposx8, vposy8, thick, colore);
        drawLineThick(g, vposx1, vposy1, vposx5, vposy5, thick, colore);
        drawLineThick(g, vposx3, vposy3, vposx7, vposy7, thick, colore);
        drawLineThick(g, vposx2, vposy2, vposx6, vposy6, thick, colore);
        drawLineThick(g, vposx4, vposy4, vposx8, vposy8, thick, colore);

        // Now comes the parallelopipedon filling
        int rule = AlphaComposite.SRC_OVER;

        int xpoly[] = new int[4];   // Definisce il poligono
        int ypoly[] = new int[4];   // Definisce il poligono
        float alpha = 0.3f;
        // The fills come after the edges, so the translucent faces tint the lines underneath; the
        // composite returns to opaque at the end.
        g2d.setComposite(AlphaComposite.getInstance(rule, alpha));

        // Filling the bottom face of the parallelopipedon
        xpoly[0] = (int) vposx3;
        xpoly[1] = (int) vposx4;
        xpoly[2] = (int) vposx8;
        xpoly[3] = (int) vposx7;

        ypoly[0] = (int) vposy3;
        ypoly[1] = (int) vposy4;
        ypoly[2] = (int) vposy8;
        ypoly[3] = (int) vposy7;

        g2d.setPaint(colorbottom);
        java.awt.geom.GeneralPath s = new java.awt.geom.GeneralPath();
        s.moveTo(xpoly[0], ypoly[0]);
        s.lineTo(xpoly[1], ypoly[1]);
        s.lineTo(xpoly[2], ypoly[2]);
        s.lineTo(xpoly[3], ypoly[3]);
        s.closePath();
        g2d.fill(s);

        // Filling the first face of the parallelopipedon
        xpoly[0] = (int) vposx1;
        xpoly[1] = (int) vposx5;
        xpoly[2] = (int) vposx7;
        xpoly[3] = (int) vposx3;

        ypoly[0] = (int) vposy1;
        ypoly[1] = (int) vposy5;
        ypoly[2] = (int) vposy7;
        ypoly[3] = (int) vposy3;

        g2d.setPaint(colorside1);
        java.awt.geom.GeneralPath s2 = new java.awt.geom.GeneralPath();
        s2.moveTo(xpoly[0], ypoly[0]);
        s2.lineTo(xpoly[1], ypoly[1]);
        s2.lineTo(xpoly[2], ypoly[2]);
        s2.lineTo(xpoly[3], ypoly[3]);
        s2.closePath();
        g2d.fill(s2);

        // Filling the second face of the parallelopipedon
        xpoly[0] = (int) vposx5;
        xpoly[1] = (int) vposx6;
        xpoly[2] = (int) vposx8;
        xpoly[3] = (int) vposx7;

        ypoly[0] = (int) vposy5;
        ypoly[1] = (int) vposy6;
        ypoly[2] = (int) vposy8;
        ypoly[3] = (int) vposy7;

        g2d.setPaint(colorside2);
        java.awt.geom.GeneralPath s3 = new java.awt.geom.GeneralPath();
        s3.moveTo(xpoly[0], ypoly[0]);
        s3.lineTo(xpoly[1], ypoly[1]);
        s3.lineTo(xpoly[2], ypoly[2]);
        s3.lineTo(xpoly[3], ypoly[3]);
        s3.closePath();
        g2d.fill(s3);

        // Restore transparency
        g2d.setComposite(AlphaComposite.getInstance(rule, 1.0f));
    }

    /**
     * Fills a screen quad as two triangles, (1,2,3) and (2,3,4), which cover it along the 2-3
     * diagonal when 1 and 4 are opposite corners, as in drawStuff's grid. Coordinates are
     * truncated to int. Antialiasing is switched off and stays off on g after return; only the
     * composite is restored.
     */
    private void FillPatch(Graphics g, double vxpatch1, double vypatch1, double vxpatch2, double vypatch2, double vxpatch3, double vypatch3, double vxpatch4, double vypatch4, float transp, Color colore) {

        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(colore);
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);

        int rule = AlphaComposite.SRC_OVER;
        float alpha = transp;
        int xpoly[] = new int[4];   // Definisce il poligono
        int ypoly[] = new int[4];   // Definisce il poligono
        g2d.setComposite(AlphaComposite.getInstance(rule, alpha));
        xpoly[0] = (int) vxpatch1;
        xpoly[1] = (int) vxpatch2;
        xpoly[2] = (int) vxpatch3;
        ypoly[0] = (int) vypatch1;
        ypoly[1] = (int) vypatch2;
        ypoly[2] = (int) vypatch3;
        java.awt.geom.GeneralPath s = new java.awt.geom.GeneralPath();
        s.moveTo(xpoly[0], ypoly[0]);
        s.lineTo(xpoly[1], ypoly[1]);
        s.lineTo(xpoly[2], ypoly[2]);
        s.closePath();
        g2d.fill(s);
        xpoly[0] = (int) vxpatch2;
        xpoly[1] = (int) vxpatch3;
        xpoly[2] = (int) vxpatch4;
        ypoly[0] = (int) vypatch2;
        ypoly[1] = (int) vypatch3;
        ypoly[2] = (int) vypatch4;
        java.awt.geom.GeneralPath s2 = new java.awt.geom.GeneralPath();
        s2.moveTo(xpoly[0], ypoly[0]);
        s2.lineTo(xpoly[1], ypoly[1]);
        s2.lineTo(xpoly[2], ypoly[2]);
        s2.closePath();
        g2d.fill(s2);
        // Restore normal transparency
        g2d.setComposite(AlphaComposite.getInstance(rule, 1.0f));
    }

    /**
     * Projects three model points and strokes the three edges; nothing is filled.
     */
    private void drawTriangle(Graphics g, double vx1, double vy1, double vz1, double vx2, double vy2, double vz2, double vx3, double vy3, double vz3, int thick, Color colore) {

        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(colore);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        Point p;
        p = projector.project((float) vx1, (float) vy1, (float) vz1);
        double vposx1, vposy1;
        vposx1 = p.x;
        vposy1 = p.y;
        p = projector.project((float) vx2, (float) vy2, (float) vz2);
        double vposx2, vposy2;
        vposx2 = p.x;
        vposy2 = p.y;
        p = projector.project((float) vx3, (float) vy3, (float) vz3);
        double vposx3, vposy3;
        vposx3 = p.x;
        vposy3 = p.y;
        drawLineThick(g, vposx1, vposy1, vposx2, vposy2, thick, colore);
        drawLineThick(g, vposx1, vposy1, vposx3, vposy3, thick, colore);
        drawLineThick(g, vposx2, vposy2, vposx3, vposy3, thick, colore);

    }

    /**
     * The pattern {dash, dash} gives equal dashes and gaps with phase 0, so the line starts with a
     * dash at x1, y1; butt caps keep each dash exactly dash pixels long.
     */
    private void drawDashLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, int dash, Color color) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        float dashPattern[] = {dash, dash};
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dashPattern, 0));
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        java.awt.geom.Line2D.Double line = new java.awt.geom.Line2D.Double(x1, y1, x2, y2);
        g2d.draw(line);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
        // The stroke left on g is solid and round with width thick, so a later draw that sets no
        // stroke of its own comes out solid.
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    }

    /**
     * Sets paint, stroke and antialiasing on every call, so callers need no prior state;
     * Line2D.Double keeps fractional coordinates. Afterwards only the stroke is reset to width 1,
     * while paint and antialiasing stay as set.
     */
    private void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, Color color) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        java.awt.geom.Line2D.Double line = new java.awt.geom.Line2D.Double(x1, y1, x2, y2);
        g2d.draw(line);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
    }

    /**
     * Same as drawLineThick but with antialiasing off, which also stays off on g after return.
     */
    private void drawLineThick2(Graphics g, double x1, double y1, double x2, double y2, int thick, Color color) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_OFF);
        java.awt.geom.Line2D.Double line = new java.awt.geom.Line2D.Double(x1, y1, x2, y2);
        g2d.draw(line);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
    }

    /**
     * Draws a horizontal model circle as a screen ellipse: the centre is projected, the radius
     * goes through projector.getLong, and the height is scaled by sin(azimuth). At azimuth 90 it
     * is a full circle, at 30 it is half as tall, and at 0 or 180 it flattens to a line.
     */
    private void drawCircleHorizontalThick(Graphics g, double xCenter, double yCenter, double zCenter, double Radius, int thick, Color color) {

        Graphics2D g2d = (Graphics2D) g; // Create a Java2D version of g.
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        double vposx, vposy;
        Point p;
        double rado;

        p = projector.project((float) xCenter, (float) yCenter, (float) zCenter);
        vposx = p.x;
        vposy = p.y;
        rado = projector.getLong(Radius);

        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
        java.awt.geom.Ellipse2D.Double circle = new java.awt.geom.Ellipse2D.Double(
                vposx - rado, vposy - rado * Math.sin(Math.PI / 180 * projector.getAzimuthAngle()), 2 * rado, 2 * rado * Math.sin(Math.PI / 180 * projector.getAzimuthAngle()));
        g2d.draw(circle);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
    }

    /**
     * Centre and Radius are screen pixels here; nothing is projected.
     */
    private void drawCircleThick(Graphics g, double xCenter, double yCenter, double Radius, int thick, Color color) {
        Graphics2D g2d = (Graphics2D) g; // Create a Java2D version of g.
        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
        java.awt.geom.Ellipse2D.Double circle = new java.awt.geom.Ellipse2D.Double(
                xCenter - Radius, yCenter - Radius, 2 * Radius, 2 * Radius);
        g2d.draw(circle);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
    }

    /**
     * Centre and Radius are screen pixels; the stroke set here has no effect on fill.
     */
    private void fillCircleThick(Graphics g, double xCenter, double yCenter, double Radius, int thick, Color color) {
        Graphics2D g2d = (Graphics2D) g; // Create a Java2D version of g.
        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));
        java.awt.geom.Ellipse2D.Double circle = new java.awt.geom.Ellipse2D.Double(
                xCenter - Radius, yCenter - Radius, 2 * Radius, 2 * Radius);
        g2d.fill(circle);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
    }

    /**
     * Only the centre is projected; the circle is drawn around it in screen pixels at full height,
     * without foreshortening for the view.
     */
    private void draw3DCircleThick(Graphics g, double xCenter, double yCenter, double zCenter, double Radius, double anglex, double angley, double anglez, int thick, Color color) {

        Graphics2D g2d = (Graphics2D) g; // Create a Java2D version of g.
        g2d.setPaint(color);
        g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));

        Point p = projector.project((float) xCenter, (float) yCenter, (float) zCenter);
        double xProjCenter = p.x;
        double yProjCenter = p.y;

        java.awt.geom.Ellipse2D.Double circle = new java.awt.geom.Ellipse2D.Double(
                xProjCenter - Radius, yProjCenter - Radius, 2 * Radius, 2 * Radius);
        g2d.draw(circle);
        // Restore
        g2d.setStroke(new BasicStroke(1f));
    }

} // FINE CLASSE VectorCanvas
