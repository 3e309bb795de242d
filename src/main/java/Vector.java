/*
 * Builds a Swing window that shows a linear antenna's 3D radiation pattern on a canvas and a 2D
 * pattern on a side panel, with a slider for the dipole length and controls that animate it. The
 * constructor builds every component on the event dispatch thread, then starts a background thread
 * that sleeps and posts updateTime back to that thread, so length changes and repaints stay on the
 * event thread. The shared state is vc.dipolelength plus the running and forward flags. Start,
 * Stop and the direction buttons set the flags, updateTime steps the length between 0.01 and 10,
 * and the dipole slider listener maps slider positions to lengths. Both paths hand the new length
 * to the pattern panel through setdipole before repainting. The window opens on an instructions
 * screen; Close swaps it for the controls, and Instructions swaps back.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The frame registers itself as its own window listener so that windowClosing can end the process.
 */
public class Vector extends JFrame implements WindowListener
{ 
	/**
	 * Holds dipolelength, the two line colors, exponent and the IsPatchOn and IsPower flags; the
	 * listeners below change these and then ask for a repaint.
	 */
	VectorCanvas vc; // canvas where 3D XYZ is drawn	
	/**
	 * Receives each new length through setdipole and is repainted after it.
	 */
	PaintPanel pp; // panel where radiation pattern is drawn
        PaintPanel2 pp2; // panel with instructions

	public int anno_mio;
	
	//variables for gui controls
	public JSlider jslider_dipole;
	public JSlider jslider_animation;
	public JLabel jlab_dipole;
	public JLabel jlambda, jlambda2;
	public JLabel jcopyright; 
	public JLabel janimation; 
	public JLabel jtitle1, jtitle2, jtitle3;
	public JButton jstart, jstop, jback, jforth, jabout, jclose;
	public JButton jColorF, jColorP; 
        /**
         * Both buttons join field_power, so only one of |Field| and Power is selected at a time.
         */
        public JRadioButton[] Field = new JRadioButton[2];
        public ButtonGroup field_power = new ButtonGroup();
	public JRadioButton[] Fill = new JRadioButton[1];

        //other variables
	public double direction = 1;
	/**
	 * Read by updateTime on each tick and set only by the Start and Stop buttons.
	 */
	public boolean running = false; // when true the animation advances 
	public boolean goforth = true;
		
	//variables for lines
	public JPanel jtitle = new JPanel(); //panel over frame topline
	public JPanel jcontrols = new JPanel(); //panel over frame with other controls	
	public JPanel jline1 = new JPanel();  //line over other frame controls	
	public JPanel jline2 = new JPanel();	//line over other frame controls		
	public JPanel jtitlep1 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep2 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep3 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep4 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep5 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep6 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep7 = new JPanel();  //panel over 3D canvas
	public JPanel jtitlep8 = new JPanel();  //panel over 3D canvas
	public JPanel jInst2 = new JPanel();  //panel Instructions
	public JPanel jInst3 = new JPanel();  //panel Instructions
	public JPanel jInst4 = new JPanel();  //panel Instructions
	public JPanel jInst5 = new JPanel();  //panel Instructions
	public JPanel jInst6 = new JPanel();  //panel Instructions
	public JPanel jback1 = new JPanel(); //panels - background
	public JPanel jback2 = new JPanel(); //panels - background
	public JPanel jback3 = new JPanel(); //panels - background
        public JPanel jaboutpanel = new JPanel(); // jpanel for instructions
        public JPanel jcontrols2 = new JPanel();
	
	/**
	 * Milliseconds the animation thread sleeps between ticks. The speed slider recomputes it as
	 * 510 minus its value, which keeps it between 10 and 510; the initial 200 holds until the
	 * slider first moves.
	 */
	public int sleep_factor = 200; //to control the thread running	
	/**
	 * Side length in pixels, used to size the 3D canvas and the black panel framing it.
	 */
	public int Nside; 

	/**
	 * Black panel placed one pixel outside the canvas on each side, so it shows as a border.
	 */
	public Panel p_one; //panel for 3D frame

	/**
	 * Animation thread started in the constructor; it loops until it is interrupted.
	 */
	Thread vai;
	/**
	 * Decides whether updateTime adds or subtracts its step. It flips at the 0.01 and 10 limits,
	 * on the direction buttons, and when the slider reaches either end.
	 */
	public boolean forward = true; //true while the animation grows the antenna length
	
	public boolean LicenseExpired;
		
	public int this_month, today_week, this_year, this_hour, this_minute, today_month, today_year, this_zone, saving_time;
	public int annonuovo = 2006, anno = 2006;
	public double my_antenna = 0.01;

	// get the current date from the system 
	GregorianCalendar Greg = new GregorianCalendar();

	public static void main(String[] args) 
	{
		// The frame is sized to the drawing area plus these offsets: 826 + 20 = 846 wide and 543 +
		// 41 = 584 high.
		int xmove = 20;
		int ymove = 41;
		
		// The constructor already builds the GUI and starts the animation thread, so only size and
		// visibility are left to set here.
		Vector f = new Vector(); // create an instance of this Frame class
		f.setSize(826 + xmove, 543 + ymove);
		f.setVisible(true);
		f.setLayout(null);
	}
	

	public Vector()// constructor
	{ 
		// identify today's date  
		this_month = Greg.get(Calendar.MONTH);
		today_week = Greg.get(Calendar.DAY_OF_WEEK);
		this_year = Greg.get(Calendar.YEAR);
		this_hour = Greg.get(Calendar.HOUR_OF_DAY);
		this_minute = Greg.get(Calendar.MINUTE);
		today_month = Greg.get(Calendar.DAY_OF_MONTH);
		today_year = Greg.get(Calendar.DAY_OF_YEAR);
		this_zone = Greg.get(Calendar.ZONE_OFFSET);
		saving_time=Greg.get(Calendar.DST_OFFSET);				

		// Keeps the displayed year no earlier than anno: if the clock reports an earlier year,
		// anno is used instead.
		if (anno > this_year) {annonuovo = anno;} else { annonuovo = this_year;}

		//SET GUI - COMPONENTS
		try {	
   				// invokeAndWait runs guiInit on the event dispatch thread and blocks until it
   				// returns, so vc, pp, the sliders and the buttons exist before the animation
   				// thread starts. Any exception from it is caught here and not reported.
   				SwingUtilities.invokeAndWait(new Runnable(){public void run() {guiInit();}});
	  		} catch(Exception exc) { }		

		//start thread for the animation
		Runnable Ant_Thread = new Runnable(){
		    public void run(){
			try{
			    // sleep_factor is read again on each pass, so a speed change takes effect on the
			    // next tick.
			    while(true){
				Thread.sleep(sleep_factor);
				// invokeLater queues updateTime on the event dispatch thread, so this thread never
				// touches the Swing components directly.
				SwingUtilities.invokeLater(new Runnable(){
				    public void run(){
					updateTime();
				    }
				});				
			    }
			}catch (InterruptedException Ante){return;}
		    }
		};	

		// The thread starts after guiInit. Because running starts false, each tick returns at once
		// until Start is pressed.
		vai = new Thread(Ant_Thread);
		vai.start();	

		addWindowListener(this);
		// With this setting, as with windowClosing, closing the window exits the JVM.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	} // end of constructor

	//================================================================================================================

	void updateTime() // called by the thread to animate the antenna length
	{ 
	    // Runs on the event dispatch thread once per tick. When running is false nothing changes,
	    // so Stop freezes the length where it is.
	    if(running == false) {return;} //if animation not on, return
	    
	    // The step is 0.01 at lengths of 1 and above and 0.005 below. For example, 0.5 going
	    // forward becomes 0.505, while 2.0 becomes 2.01.
	    if (vc.dipolelength >= 1) //for lengths >= 1 use a larger step
	    {
	    	if (forward == true) 
	    	{
	    		vc.dipolelength += 0.01; //move
	    		// Showing jback while moving forward, and jforth while moving back, keeps the
	    		// visible button the one that reverses the current direction.
	    		jforth.setVisible(false);  //switch button on/off
	    		jback.setVisible(true);
	    	}
	    	else 
	    	{
	    		vc.dipolelength -= 0.01;
	    		jforth.setVisible(true);
	    		jback.setVisible(false);    		
	    	}
	    }
	    else
	    {
	    	if (forward == true) 
	    	{
	    		vc.dipolelength += 0.005;
	    		jforth.setVisible(false);
	    		jback.setVisible(true);
	    	}
	    	else 
	    	{
	    		vc.dipolelength -= 0.005;
	    		jforth.setVisible(true);
	    		jback.setVisible(false);    		
	    	}
	    }
	    
	    //check for lower/upper limits	    
	    if (vc.dipolelength >= 10)  {forward = false; vc.dipolelength = 10;}
	    else if (vc.dipolelength <= 0.01) {forward = true; vc.dipolelength = 0.01;} 

	    // The length has already been clamped to 0.01..10. For example, 9.995 going forward gives
	    // 10.005, which is stored as 10 with forward turned false, so the next tick gives 9.99.
	    // The slider then moves to the length in hundredths. setValue fires the slider's change
	    // listener whenever the position changes, and that listener recomputes dipolelength from
	    // the position and rewrites the length label.
	    jslider_dipole.setValue((int)(vc.dipolelength*100));
	    
	    // Redraws the 3D pattern for the new length.
	    vc.repaint();
	    
	    // Passes the same length to pp, so the 2D pattern matches the 3D canvas.
	    my_antenna = vc.dipolelength; 
	    pp.setdipole(my_antenna); 
	    pp.repaint();
	} //end void updateTime()

       
	//================================================================================================================

	public void windowClosing(WindowEvent e) //part of window listener
	{ 
		// Disposes the frame and ends the JVM, which also ends the animation thread.
		dispose(); System.exit(0);
	}
    
	/**
	 * The remaining WindowListener methods are required by the interface and do nothing.
	 */
	public void windowOpened(WindowEvent evt) {}

	public void windowIconified(WindowEvent evt) {}

	public void windowClosed(WindowEvent evt) {}

	public void windowDeiconified(WindowEvent evt) {}

	public void windowActivated(WindowEvent evt) {}

	public void windowDeactivated(WindowEvent evt) {}


	//================================================================================================================

	private void guiInit() //initialize components
	{
	    // Null layout: every component below is placed with setBounds, so sizes and overlaps are
	    // fixed in pixels.
	    setLayout(null);		
	    		
	    // The canvas is created first because the dipole label text built below reads
	    // vc.dipolelength.
	    vc = new VectorCanvas();
	    add(vc);
	    
	    jColorF = new JButton("Frame Color");
	    // Both color buttons share one position; their listeners open a color chooser for
	    // vc.color_line1 or vc.color_line2.
	    jColorF.setBounds(170, 402, 130, 20); jColorF.setVisible(false);
	    jColorP = new JButton("Graph Color - P");
	    jColorP.setBounds(170, 402, 130, 20); jColorP.setVisible(false);
	    // Each click of this button flips vc.IsPatchOn through its listener below.
	    Fill[0] = new JRadioButton("Apply Tint", true);
	    Fill[0].setBounds(170, 422, 130, 20); Fill[0].setVisible(false);

	    pp = new PaintPanel();
	    pp.setBounds(10, 55, 303, 225);
	    pp.setBackground(Color.white);
	    add(pp);	    

	    jclose = new JButton("Close"); 
	    jclose.setBounds(550, 480, 70, 25);
	    add(jclose); jclose.setVisible(false);

	    // Instructions panel covering most of the window; it is shown at start and hidden by
	    // Close.
	    pp2 = new PaintPanel2();
	    pp2.setBounds(10, 55, 806, 480);
	    pp2.setBackground(new Color(255, 255, 245)); //yellow
	    add(pp2); pp2.setVisible(false);
	    	    
	    Nside = 520;
	    
	    // |Field| starts selected, which matches an exponent of 1; Power switches the canvas to an
	    // exponent of 2.
	    Field[0] = new JRadioButton("|Field|", true); 
       	    Field[0].setContentAreaFilled(false); 
       	    field_power.add(Field[0]); 
       	    add(Field[0]);
       	    Field[1] = new JRadioButton("Power", false); 
       	    Field[1].setContentAreaFilled(false); 
       	    field_power.add(Field[1]); 
       	    add(Field[1]);
       	    Field[0].setBounds(20,400,80,25);
       	    Field[1].setBounds(110,400,70,25);

	    // The canvas is 500 x 524 at (320, 11); p_one below is 502 x 526 at (319, 10).
	    vc.setBounds(320, 11, Nside - 20, Nside + 4); 

	    // Added after vc, so it sits lower in the z-order and only its one-pixel rim around the
	    // canvas shows.
	    p_one = new Panel(); p_one.setBackground(Color.black); add(p_one);
	    p_one.setBounds(319, 10, Nside - 18, Nside + 6);

	    jtitle1 = new JLabel("Module 9.2B");
	    jtitle1.setFont(new Font ("Helvetica", Font.BOLD, 14));
	    jtitle1.setBounds(25, 20, 100, 15);
	    jtitle1.setForeground(Color.black);
	    add(jtitle1); 

	    jtitle2 = new JLabel("3D Radiation Pattern");
	    jtitle2.setFont(new Font ("Helvetica", Font.BOLD, 13));
	    jtitle2.setBounds(160, 15, 250, 15);
	    jtitle2.setForeground(Color.red.darker());
	    add(jtitle2);

	    jtitle3 = new JLabel("of Linear Antenna");
	    jtitle3.setFont(new Font ("Helvetica", Font.BOLD, 13));
	    jtitle3.setBounds(160, 30, 250, 15);
	    jtitle3.setForeground(Color.red.darker());
	    add(jtitle3);
	    
	    // Range 0 to 1000 in hundredths of a length unit; the listener maps position v to the
	    // length (v + 1) * 0.01.
	    jslider_dipole = new JSlider(0, 1000, 0);	    
	    jslider_dipole.setBounds(29, 330, 265, 58);
	    add(jslider_dipole); jslider_dipole.setMajorTickSpacing(500); 
	    jslider_dipole.setMinorTickSpacing(100);
	    jslider_dipole.setPaintTicks(true);

	    // Speed slider from 0 to 500, starting at 300; higher values give shorter sleeps.
	    jslider_animation = new JSlider(0, 500, 300);
	    jslider_animation.setBounds(19, 480, 285, 53);
	    add(jslider_animation); jslider_animation.setMajorTickSpacing(500); 
	    jslider_animation.setMinorTickSpacing(50);
	    jslider_animation.setPaintTicks(true);
	    
	    jabout = new JButton("Instructions");
	    jabout.setBounds(195, 293, 110, 25);
	    add(jabout);
	    
	    jstart = new JButton("Start");
	    jstart.setBounds(120,450,70,25);
	    add(jstart);

	    jstop = new JButton("Stop");
	    jstop.setBounds(210,450,70,25);
	    add(jstop);	    
	    
	    // jback, labelled ">", and jforth, labelled "<", share one spot. While the controls are
	    // up, exactly one of them is shown, chosen by forward.
	    jback = new JButton(">"); 
	    jback.setBounds(40,450,50,25); jback.setVisible(true);
            add(jback);

	    jforth = new JButton("<");
	    jforth.setPreferredSize(new Dimension(50, 25));
	    jforth.setBounds(40,450,50,25); jforth.setVisible(false);
	    add(jforth);
	    
	    jline1.setBounds(20, 280, 285, 1);
	    jline1.setOpaque(true); jline1.setBackground(Color.gray); add(jline1);
	    jline2.setBounds(20, 395, 285, 1);
	    jline2.setOpaque(true); jline2.setBackground(Color.gray); add(jline2);	    
	    
	    // Stop starts disabled because the animation is not running yet.
	    jstop.setEnabled(false);
	    jstart.setEnabled(true);
		
	    // Label tables map slider positions to text: 0, 500 and 1000 read as lengths 0, 5.0 and
	    // 10.0, and 50 and 450 mark slower and faster speeds.
	    Hashtable table = new Hashtable();
	    table.put(new Integer(0), new JLabel("0"));
	    table.put(new Integer(500), new JLabel("5.0"));
	    table.put(new Integer(1000), new JLabel("10.0")); 
	    Hashtable table2 = new Hashtable();
	    table2.put(new Integer(50), new JLabel("Slower"));
	    table2.put(new Integer(450),new JLabel("Faster"));
	    
	    jslider_dipole.setLabelTable(table); jslider_animation.setLabelTable(table2);
	    jslider_dipole.setPaintLabels(true); jslider_dipole.setBackground(Color.white); 
	    jslider_animation.setPaintLabels(true); jslider_animation.setBackground(Color.white); 
	    
	    //define labels	  
	    
	    jcopyright = new JLabel("©  Example Labs, " + annonuovo + " - All Rights Reserved");
	    jcopyright.setForeground(Color.red.darker());
	    jcopyright.setFont(new Font("Helvetica", Font.PLAIN, 12));	    
	    jcopyright.setBounds(10, 550, 350, 15);
	   		    
	    jlab_dipole = new JLabel("Dipole Length = " 
	    + MaestroA.rounder(vc.dipolelength, 3) + " " + (char)955);
	    // The first text uses the canvas's starting length rounded to three places by
	    // MaestroA.rounder; the slider listener rewrites it on every change.
	    jlab_dipole.setFont(new Font("Serif",Font.BOLD,16)); 
	    jlab_dipole.setBounds(20, 290, 200, 30);
	    jlab_dipole.setForeground(Color.red.darker());
	    add(jlab_dipole);
	    
	    janimation = new JLabel("Animation");
	    janimation.setFont(new Font("Serif",Font.BOLD,14)); 
	    janimation.setBounds(40, 425, 150, 20);
	    janimation.setForeground(Color.blue.darker());
	    add(janimation);
	    
	    // Unit label placed just right of the dipole slider.
	    jlambda = new JLabel(" " + (char)955);
	    jlambda.setFont(new Font("Serif",Font.BOLD,15)); 
	    jlambda.setBounds(292, 356, 20, 30);
	    add(jlambda);
	    
	    //add line below top of panel
	    jtitlep1.setBounds(9, 9, 305, 1);
	    // These one-pixel white panels draw lines along the edges of the title box.
	    jtitlep1.setOpaque(true); jtitlep1.setBackground(Color.white); add(jtitlep1);

	    jtitlep2.setBounds(12, 46, 300, 1);
	    jtitlep2.setOpaque(true); jtitlep2.setBackground(Color.white); add(jtitlep2);

            jtitlep3.setBounds(9, 9, 1, 40);
	    jtitlep3.setOpaque(true); jtitlep3.setBackground(Color.white); add(jtitlep3);

            jtitlep4.setBounds(311, 12, 1, 35);
	    jtitlep4.setOpaque(true); jtitlep4.setBackground(Color.white); add(jtitlep4);
	    
	    // Gray bordered box around the title labels. It is added after them, so it lies beneath
	    // them.
	    jtitle.setBounds(9, 9, 305, 40); 
	    jtitle.setBorder(BorderFactory.createLineBorder(Color.gray, 3));
	    jtitle.setOpaque(true); add(jtitle);
	    
	    jInst4.setBounds(10, 54, 310, 1);
	    // The black one-pixel strips and the cyan five-pixel strips below edge the title area next
	    // to the controls and the canvas.
	    jInst4.setOpaque(true); jInst4.setBackground(Color.black); add(jInst4); jInst4.setVisible(true);  

	    jInst6.setBounds(319, 10, 1, 45); 
	    jInst6.setOpaque(true); jInst6.setBackground(Color.black); add(jInst6); jInst6.setVisible(true);  
   
	    jInst3.setBounds(9, 49, 310, 5);
	    jInst3.setOpaque(true); jInst3.setBackground(Color.cyan); add(jInst3); jInst3.setVisible(true); 
	      
	    jInst5.setBounds(314, 8, 5, 47);
	    jInst5.setOpaque(true); jInst5.setBackground(Color.cyan); add(jInst5); jInst5.setVisible(true); 

	    // White panel behind the left-hand controls. It is added after them, so it lies
	    // underneath.
	    jcontrols.setBounds(9, 54, 305, 482); 
	    jcontrols.setBorder(BorderFactory.createLineBorder(Color.black));
	    jcontrols.setBackground(Color.white);
	    jcontrols.setOpaque(true); add(jcontrols);
	    
            // Yellowish backdrop for the instructions screen, hidden again when Close is clicked.
            jaboutpanel.setBounds(9, 10, 813, 526);
	    jaboutpanel.setOpaque(true); 
	    jaboutpanel.setBorder(BorderFactory.createLineBorder(Color.black));
	    jaboutpanel.setBackground(new Color(255, 255, 245));
	    add(jaboutpanel); jaboutpanel.setVisible(false);
	    	    
	    // Background layers are added last because later components sit lower in the z-order. The
	    // cyan panel, 824 x 539 at (3, 3), lies on the black one, 830 x 545 at (0, 0), which
	    // leaves a 3-pixel black rim; both lie on a white base.
	    jback2.setBounds(3, 3, 824, 539);
	    jback2.setOpaque(true); jback2.setBackground(Color.cyan); add(jback2); 

	    jback1.setBounds(0, 0, 830, 545);
	    jback1.setOpaque(true); jback1.setBackground(Color.black); add(jback1); 
	    
	    jback3.setBounds(0, 0, 900, 625); jback3.setOpaque(true); 
	    jback3.setBackground(Color.white); add(jback3);
	    	    
	    //set what is visible at the start
	    	    	    	    
	    jstart.setVisible(false); jstop.setVisible(false);
	    // The starting state matches what the Instructions button produces: controls hidden, with
	    // the instructions panel, Close and pp2 shown.
	    jabout.setVisible(false); pp.setVisible(false);
	    vc.setVisible(false); jslider_dipole.setVisible(false);
	    jslider_animation.setVisible(false); jlab_dipole.setVisible(false);	    
	    jlambda.setVisible(false); jcopyright.setVisible(false);
	    janimation.setVisible(false);
	    	    
	    jtitle1.setVisible(true);
	    jtitle2.setVisible(true);
	    jtitle3.setVisible(true);
	    
	    jback.setVisible(false); jforth.setVisible(false); 
	    jtitle.setVisible(true); jcontrols.setVisible(false);
	    jline1.setVisible(false);jline2.setVisible(false); 
	    jtitlep1.setVisible(true);jtitlep2.setVisible(true);
            jtitlep3.setVisible(true);jtitlep4.setVisible(true); 
            jtitlep5.setVisible(true);jtitlep6.setVisible(true);
  
	    p_one.setVisible(false);
	    jColorP.setVisible(false); jColorF.setVisible(false);
	    jcontrols2.setVisible(false);
            
            jaboutpanel.setVisible(true);
            
            jclose.setVisible(true);
            pp2.setVisible(true); 

	    //=====================================================================================

	    jslider_dipole.addChangeListener(new ChangeListener(){	        	    
		// Maps a slider position to a length and clamps it. Position 0 gives 0.01 and sets forward
		// true. Position 1000 gives 10.01, which is reset to 10 with the slider moved to 999; that
		// move fires this listener again, giving (999 + 1) * 0.01 = 10. It also sets forward
		// false, so the animation then runs back down.
		public void stateChanged(ChangeEvent ce)
		{ 
			vc.dipolelength = (jslider_dipole.getValue() + 1)*0.01;//value
			if (vc.dipolelength >= 10.01) {vc.dipolelength = 10; jslider_dipole.setValue(999); forward = false;}
			if (vc.dipolelength <= 0.01) {vc.dipolelength = 0.01; jslider_dipole.setValue(0); forward = true;}	
			vc.repaint();
			// The same length goes to the 2D panel, so both views stay in step.
			my_antenna = vc.dipolelength; 
			pp.setdipole(my_antenna);
			pp.repaint();
			jlab_dipole.setText("Dipole Length = " + MaestroA.rounder(vc.dipolelength,3) + " " + (char)955);
		}
	    }); //end JChange listener
	    
	    jslider_animation.addChangeListener(new ChangeListener(){	    
		public void stateChanged(ChangeEvent ce)
		{ 
			// For example, a slider value of 300 gives 210 ms, 450 gives 60, 500 gives 10 and 0
			// gives 510.
			sleep_factor = 500 - jslider_animation.getValue() + 10;	
			vc.repaint();
		}
	    }); //end JChange listener	     
	    
	    //when Button "Instructions" is clicked....hide the controls and show the instructions
	    jabout.addActionListener(new ActionListener(){
		// Hides the controls and shows the instructions. This is reachable only while stopped,
		// because Start disables this button.
		public void actionPerformed(ActionEvent ae)
		{
			jstart.setVisible(false); jstop.setVisible(false);
			jabout.setVisible(false); pp.setVisible(false);
			vc.setVisible(false); jslider_dipole.setVisible(false);
			jslider_animation.setVisible(false); jlab_dipole.setVisible(false);	    
			jlambda.setVisible(false); jcopyright.setVisible(false);
			janimation.setVisible(false);
			
			jtitle1.setVisible(true);
			jtitle2.setVisible(true);
			jtitle3.setVisible(true);
	    
			jback.setVisible(false); jforth.setVisible(false); 
			jtitle.setVisible(true); jcontrols.setVisible(false);
			jline1.setVisible(false); jline2.setVisible(false); 
			jtitlep1.setVisible(true); jtitlep2.setVisible(true);
                        jtitlep3.setVisible(true);jtitlep4.setVisible(true); 
                        jtitlep5.setVisible(true);jtitlep6.setVisible(true);
                        jtitlep7.setVisible(false);jtitlep8.setVisible(false);
                        jInst2.setVisible(true);jInst3.setVisible(true);
                        jInst4.setVisible(true);
                        jInst5.setVisible(true); jInst6.setVisible(true);

			p_one.setVisible(false);
			jColorP.setVisible(false); jColorF.setVisible(false);
			jcontrols2.setVisible(false);
        	    
		        jaboutpanel.setVisible(true);
        	    
        	        jclose.setVisible(true);
        	        pp2.setVisible(true); 
		}
	    }); //end actionListener	    

	    	    
	    //when Button "close" is clicked....need to bring back all components
	    jclose.addActionListener(new ActionListener(){
	    	// Brings back the controls. jback and jforth are restored from forward, so the visible
	    	// one still reverses the current direction.
	    	public void actionPerformed(ActionEvent ae)
	    	{ 
	            	jstart.setVisible(true); jstop.setVisible(true);
	            	jabout.setVisible(true); pp.setVisible(true);
	            	vc.setVisible(true); jslider_dipole.setVisible(true);
	            	jslider_animation.setVisible(true); jlab_dipole.setVisible(true);	    
	            	jlambda.setVisible(true); jcopyright.setVisible(true);
	            	janimation.setVisible(true); 
	            	jtitle1.setVisible(true); jtitle2.setVisible(true);
	            	jtitle3.setVisible(true); 
	            	jback.setVisible(forward); jforth.setVisible(!forward); 
	            	jtitle.setVisible(true); jcontrols.setVisible(true);
	            	jline1.setVisible(true); jline2.setVisible(true); 
	            	jtitlep1.setVisible(true); jtitlep2.setVisible(true);
	            	jtitlep3.setVisible(true); jtitlep4.setVisible(true); 
	            	jtitlep5.setVisible(true); jtitlep6.setVisible(true);
	            	jtitlep7.setVisible(true); jtitlep8.setVisible(true);
        	    
	            	jColorP.setVisible(true); jColorF.setVisible(true);
        	    
	            	p_one.setVisible(true);
	
	            	jcontrols2.setVisible(true);      
        	    
	                jaboutpanel.setVisible(false);            
	                jInst2.setVisible(false);jInst3.setVisible(false);
	                jInst4.setVisible(false);
	                jInst5.setVisible(false); jInst6.setVisible(false);

	                jclose.setVisible(false); pp2.setVisible(false);
	    	}
            }); //end actionListener
	    
		    
	    //when Button "Start" is clicked
	    jstart.addActionListener( new ActionListener() {
		// The next tick sees running true and starts stepping. Disabling Instructions keeps the
		// animation from running behind the instructions screen.
		public void actionPerformed( ActionEvent ae ) { 
			jstart.setEnabled(false);
			jstop.setEnabled(true);
			jabout.setEnabled(false);
			running = true;					
       	    }}); //end actionListener

	    //when Button "Stop" is clicked
	    jstop.addActionListener( new ActionListener() {
		// The next tick returns at once, and Instructions is usable again.
		public void actionPerformed( ActionEvent ae ) {
			jstop.setEnabled(false);
			jstart.setEnabled(true);
			jabout.setEnabled(true);
			running = false;			
       	    }}); //end actionListener	    
	    
	    //when Button "<" is clicked
	    jforth.addActionListener( new ActionListener() {
		// Sets the animation to grow the length and swaps the visible button to jback.
		public void actionPerformed( ActionEvent ae ) { 
			jforth.setVisible(false);
			jback.setVisible(true);
			forward = true;
       	    }}); //end actionListener
	    
	    //when Button ">" is clicked
	    jback.addActionListener( new ActionListener() {
		// Sets the animation to shrink the length and swaps the visible button to jforth.
		public void actionPerformed( ActionEvent ae ) { 
			jback.setVisible(false);
			jforth.setVisible(true);
			forward = false;	
       	    }}); //end actionListener

	    //when JButton "Frame Color" is clicked
	    jColorF.addActionListener( new ActionListener() {
		// showDialog returns null when the dialog is cancelled, so the old color is kept in that
		// case.
		public void actionPerformed( ActionEvent ce ) { 
			Color color = 
				JColorChooser.showDialog(Vector.this,
				"Choose Color", vc.color_line1);
              	    	if(color != null) {vc.color_line1 = color; }
              	    	vc.repaint();
			
       	    }}); //end actionListener

	    //when JButton "Graph Color" is clicked
	    jColorP.addActionListener( new ActionListener() {
		// Same pattern as the frame color, applied to vc.color_line2.
		public void actionPerformed( ActionEvent ce ) { 
			Color color = 
				JColorChooser.showDialog(Vector.this,
				"Choose Color", vc.color_line2);
              	    	if(color != null) {vc.color_line2 = color; }
				vc.repaint();
       	    }}); //end actionListener	    
	    
	    //when "Apply Tint" is clicked
	    Fill[0].addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent ae ) { 

			// Flips the tint flag on each click, then redraws the canvas with the new setting.
			if (vc.IsPatchOn == true) { vc.IsPatchOn = false;}
			else {vc.IsPatchOn = true;}	
			vc.repaint(); 
	    }}); //end actionListener	
	    
	    //when "|Field|" is clicked
	    Field[0].addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent ae ) { 
		        // Exponent 1 with IsPower false selects the field magnitude plot.
		        vc.exponent = 1;
		        vc.IsPower = false;
			vc.repaint();
			jColorF.setVisible(false);
			jColorP.setVisible(false);
	    }}); //end actionListener	
	    
	    //when "Power" is clicked
	    Field[1].addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent ae ) { 
			// Exponent 2 with IsPower true selects the power plot; both field choices keep the
			// color buttons hidden.
			vc.exponent = 2;
			vc.IsPower = true;
			vc.repaint();
			jColorP.setVisible(false);
			jColorF.setVisible(false);
	    }}); //end actionListener
        
	} //end guiInit()
	
	//================================================================================

	public void start() { }

	/**
	 * Empty; the animation is driven by running and by the thread started in the constructor.
	 */
	public void stop() { }

	public void destroy() { }
	
} //end of class Vector
