/*
 * A Swing memory card game in one frame: the constructor builds a square grid of face-down buttons
 * sized by Menu.getPocetObrazkov(), loads the face images into ikony and shuffles indices into
 * cisla, so button i shows ikony[cisla[i]] once turned. Every click goes to actionPerformed, which
 * counts the cards turned this turn in pocet and passes buttons along prve, druhe and tretie. Once
 * two cards are up, check compares their images, locks a found pair and counts it in spojene.
 * Finding all pairs, restarting or leaving disposes the frame and calls Pexeso.main or Menu.main.
 * In the 25-card mode the middle button leaves the game and a help window can be toggled.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The frame is also the single listener for its menu items, every card button and the help image
 * button, so actionPerformed tells them apart by event source.
 */
public class Pexeso extends JFrame implements ActionListener{

	private static final long serialVersionUID = 1L;
	
	// pomocné premenné
	private ArrayList<Integer> numbers = new ArrayList<Integer>();
	/**
	 * Cards turned in the current turn: 1 after the first, 2 after the second; a third click flips
	 * the pair back and sets it to 1 again.
	 */
	public int pocet;		
	/**
	 * Pairs found so far; the game is won when it equals tlacidla.length/2, which is 8 for 16
	 * cards and 12 for 25 (integer division).
	 */
	public int spojene;
	public int pocetObrazkov;
	/**
	 * Set by check when the two turned cards match, and cleared on the next turn's first click.
	 */
	private boolean rovnake;

	// tlačidlá a číslovanie
	private JButton[] tlacidla;
	/**
	 * cisla[i] is the index into ikony of the face hidden under tlacidla[i], filled by Random.
	 */
	private int[] cisla;
	private ImageIcon[] ikony;
	
	// obrázky
	private ImageIcon logo = new ImageIcon(getClass().getResource("logo.png"));
	private ImageIcon logo2 = new ImageIcon(getClass().getResource("logo2.png"));
	private ImageIcon vzorce = new ImageIcon(getClass().getResource("vzorce.png"));
	private ImageIcon menuButton = new ImageIcon(getClass().getResource("upjs.png"));
	
	// panel 1
	private JButton tlacidlo;       
	/**
	 * After the second click of a turn, druhe holds the second card turned and tretie the first;
	 * prve is always the button just clicked.
	 */
	private JButton druhe;          
	private JButton prve;         
	private JButton tretie;
    /**
     * Static so that main can add it to the frame after the constructor has built it.
     */
    private static JPanel panel;
	private JMenuItem navratMenu;
	private JMenuItem restart;
	private JMenuItem pomocka;

	// panel 2
	private JFrame intVzorce;
	private JPanel panel3;
	private JButton vzorceButton;
 	private boolean jeOtvorene = false;

 	// automatické spustenie metódy Pexeso
	public static void main(String[] args) {
		Pexeso pexeso = new Pexeso();
		pexeso.add(panel);
		// The frame is made visible inside the constructor, before the panel is added here, so the
		// layout has to be redone.
		pexeso.validate(); // okno je už zobrazené, panel treba rozložiť
	}  

	// constructor
	public Pexeso() {
		Pexeso_4x4();
		Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource("logo.png"));
		this.setIconImage(image);
	}

	// vytvorenie všetkých komponentov pútačov aj panelu, barov atď.
	public void Pexeso_4x4() { 
		pocetObrazkov = Menu.getPocetObrazkov();
		
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		tlacidla = new JButton[pocetObrazkov];
		ikony = new ImageIcon[pocetObrazkov];
		cisla = new int[pocetObrazkov];
		// The grid side is the square root of the card count: 16 gives 4x4, 25 gives 5x5.
		panel = new JPanel(new GridLayout((int)Math.sqrt(pocetObrazkov),(int)Math.sqrt(pocetObrazkov)));
		panel.setVisible(true);
		panel.setFocusable(true);
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		setVisible(true);
		navratMenu = new JMenuItem("Návrat do menu");
		navratMenu.addActionListener(this);
		menuBar.add(navratMenu);

		// The help item exists only in the 25-card mode; actionPerformed checks the same count
		// before using it.
		if (pocetObrazkov == 25){ 
		pomocka = new JMenuItem("Pomôcka");
		pomocka.addActionListener(this);
		menuBar.add(pomocka);
		} 
			
		restart = new JMenuItem("Nová hra");
		restart.addActionListener(this);
		menuBar.add(restart);
		
		dimension();
		
		setVisible(true);
		setResizable(false);
		setTitle("iPexeso");
		// The panel must already exist because Buttons adds every new button to it, and Random
		// fills cisla only after ikony and tlacidla have been sized above.
		Buttons();
		Random();
		
		pocet = 0; 
		prve  = null;   
		druhe = null; 
		tretie = null; 
		
		for (int i = 0; i < tlacidla.length; i++) {
			if(pocetObrazkov == 16)
				tlacidlo.setIcon(logo);
			else  {
				tlacidlo.setIcon(logo2); 
				tlacidla[tlacidla.length/2].setIcon(menuButton);
			}	
		}
	}
	
	// určenie rozmerov a polohy okna
	public void dimension(){
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The x position uses the frame width from before the setSize call below; y is fixed at
		// 50.
		setLocation(dim.width/2-this.getWidth()*2, 50); 
		setSize(540, 580);	
	}
	
	// priradenie obrázkov k tlačidlám ako ikoniek
	public void Buttons() {
		switch (pocetObrazkov) {
			// Each face is loaded twice, at i and i+8, so a pair shares the same resource and
			// check matches it by icon text.
			case 16:
				ikony[0] = new ImageIcon(getClass().getResource("ais.png"));
				ikony[1] = new ImageIcon(getClass().getResource("filf.png"));
				ikony[2] = new ImageIcon(getClass().getResource("fvs.png"));
				ikony[3] = new ImageIcon(getClass().getResource("ics.png"));
				ikony[4] = new ImageIcon(getClass().getResource("lf.png"));
				ikony[5] = new ImageIcon(getClass().getResource("mif.png"));
				ikony[6] = new ImageIcon(getClass().getResource("pf.png"));
				ikony[7] = new ImageIcon(getClass().getResource("prf.png"));
				ikony[8] = new ImageIcon(getClass().getResource("ais.png"));
				ikony[9] = new ImageIcon(getClass().getResource("filf.png"));
				ikony[10] = new ImageIcon(getClass().getResource("fvs.png"));
				ikony[11] = new ImageIcon(getClass().getResource("ics.png"));
				ikony[12] = new ImageIcon(getClass().getResource("lf.png"));
				ikony[13] = new ImageIcon(getClass().getResource("mif.png"));
				ikony[14] = new ImageIcon(getClass().getResource("pf.png"));
				ikony[15] = new ImageIcon(getClass().getResource("prf.png"));
				break;
			// Only 24 faces are set, as pairs N-1/N-2; ikony[24] stays null, and that index is
			// given to the middle button, which is never turned.
			case 25:
				ikony[0] = new ImageIcon(getClass().getResource("1-1.png"));
				ikony[1] = new ImageIcon(getClass().getResource("1-2.png"));
				ikony[2] = new ImageIcon(getClass().getResource("2-1.png"));
				ikony[3] = new ImageIcon(getClass().getResource("2-2.png"));
				ikony[4] = new ImageIcon(getClass().getResource("3-1.png"));
				ikony[5] = new ImageIcon(getClass().getResource("3-2.png"));
				ikony[6] = new ImageIcon(getClass().getResource("4-1.png"));
				ikony[7] = new ImageIcon(getClass().getResource("4-2.png"));
				ikony[8] = new ImageIcon(getClass().getResource("5-1.png"));
				ikony[9] = new ImageIcon(getClass().getResource("5-2.png"));
				ikony[10] = new ImageIcon(getClass().getResource("6-1.png"));
				ikony[11] = new ImageIcon(getClass().getResource("6-2.png"));
				ikony[12] = new ImageIcon(getClass().getResource("7-1.png"));
				ikony[13] = new ImageIcon(getClass().getResource("7-2.png"));
				ikony[14] = new ImageIcon(getClass().getResource("8-1.png"));
				ikony[15] = new ImageIcon(getClass().getResource("8-2.png"));
				ikony[16] = new ImageIcon(getClass().getResource("9-1.png"));
				ikony[17] = new ImageIcon(getClass().getResource("9-2.png"));
				ikony[18] = new ImageIcon(getClass().getResource("m-1.png"));
				ikony[19] = new ImageIcon(getClass().getResource("m-2.png"));				
				ikony[20] = new ImageIcon(getClass().getResource("n-1.png")); 
				ikony[21] = new ImageIcon(getClass().getResource("n-2.png"));		
				ikony[22] = new ImageIcon(getClass().getResource("o-1.png"));	 
				ikony[23] = new ImageIcon(getClass().getResource("o-2.png"));	
				break;
				
			default:
			break;
		}
			
		for (int i = 0; i < tlacidla.length; i++) {			
			tlacidla[i] = new JButton();
			tlacidlo = tlacidla[i];
	       	tlacidlo.addActionListener(this);
	        panel.add(tlacidlo);         
	        tlacidlo.setVisible(true); 
	        tlacidlo.setToolTipText("Click here!");
	        tlacidlo.setDoubleBuffered(true);
	        
			if(pocetObrazkov == 16) 
				tlacidlo.setIcon(logo);	
			else
				tlacidlo.setIcon(logo2);		
		}
	
		// For 25 cards this is index 12, the centre of the 5x5 grid.
		if(pocetObrazkov != 16) // stredné tlačidlo je vyhradené pre menu
			tlacidla[tlacidla.length/2].setIcon(null);	
	}

	// náhodné rozmiestnenie obrázkov na hracom poli
	public void Random() { 
		int random = 0;
		// For 25 cards this is 12, the list position that becomes the centre button.
		final int index = pocetObrazkov/2;
		numbers = new ArrayList<Integer>();
		Random randomGenerator = new Random();

		// Rejection sampling: values are drawn until every index appears once. For 25 cards only
		// 0..23 are drawn, and when 12 values are in the list, 24 is added, so cisla[12] = 24
		// matches the blank centre.
		while (numbers.size() < pocetObrazkov) {	
			if(pocetObrazkov != 16) { // ak nie je 16 obrázkov, stred dostane posledné číslo
				if (numbers.size() == index)  
					numbers.add(pocetObrazkov-1);
			}
			
			if(pocetObrazkov == 16)
				random = randomGenerator.nextInt(pocetObrazkov);
			else // posledné číslo patrí stredu, preto sa nelosuje
				random = randomGenerator.nextInt(pocetObrazkov-1); 

			if (!numbers.contains(random))	 	 	
				numbers.add(random);		
		}
		
		for (int i = 0; i < numbers.size(); i++) { // zistenie, že číslo presiahlo hodnotu veľkosti pola kde sa ukladajú
			// Keeps writes within cisla even if the list were longer.
			if (i < pocetObrazkov)
				cisla[i] = numbers.get(i);
		}
	}

	// vysvetľuje jednotlivé symboly padacej tabuľky
	public void pomocka() {
		// A borderless window that shows the vzorce image as one button; clicking that image
		// closes it through actionPerformed.
		intVzorce = new JFrame();
		intVzorce.setUndecorated(true);
		panel3 = new JPanel();
		intVzorce.add(panel3);
		intVzorce.setSize(536, 362);
		intVzorce.setVisible(true); 
		vzorceButton = new JButton();
		vzorceButton.setIcon(vzorce);
		panel3.add(vzorceButton);
		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centred horizontally on the screen with a 7-pixel shift to the right, at a fixed y of
		// 160.
		intVzorce.setLocation(dim.width / 2 - intVzorce.getWidth() / 2 + 7, 160); 
		
		vzorceButton.setBorderPainted(false);
		vzorceButton.setDoubleBuffered(true);
		vzorceButton.setBorder(null);
		vzorceButton.addActionListener(this);
		vzorceButton.setFocusPainted(false);
	}
	
	// kontrola, či dve otočené tlačidlá tvoria pár
	public void check() {
		if (pocet==2) {			
			// Shift the turn's buttons: the first card moves to tretie and the card just clicked
			// to druhe.
			tretie = druhe;
			druhe = prve;	
			if(tretie!=null || druhe!=null) {
				// Clicking the same card twice makes both references equal, and that does not
				// count as a pair.
				if (druhe==tretie)
					return;
				// An ImageIcon built from a URL returns that URL as its text, so equal text means
				// both buttons show the same resource file.
				if(pocetObrazkov==16 && druhe.getIcon().toString().equals(tretie.getIcon().toString())) {
					rovnake = true;
					tretie.removeActionListener(this); 
					druhe.removeActionListener(this);

				    spojene++;				  
				    if (spojene==tlacidla.length/2) {
				    int n = JOptionPane.showConfirmDialog(this, "Zvládol si to!\nChceš si hru zopakovať?","Gratulujem!", JOptionPane.YES_NO_OPTION);		    	
				    // No goes to the menu. Yes or closing the dialog starts a new game.
				    if (n==JOptionPane.NO_OPTION) {
				    dispose();
					Menu.main(null);
					} else { 
					dispose();					
					Pexeso.main(null);
					} 	
			   	  } 		
				} 
				// Pairs of 25 cards are N-1.png and N-2.png, so the first letter of the file name decides.
				if(pocetObrazkov==25 && druhe.getIcon().toString().replaceAll(".*/", "").charAt(0) == tretie.getIcon().toString().replaceAll(".*/", "").charAt(0)) {
					rovnake = true;
					tretie.removeActionListener(this); 
					druhe.removeActionListener(this);
										
					spojene++;
					if (spojene==tlacidla.length/2) {
					int n = JOptionPane.showConfirmDialog(this, "Zvládol si to!\nChceš si hru zopakovať?","Gratulujem!", JOptionPane.YES_NO_OPTION);		    	
					    if (n==JOptionPane.NO_OPTION) {
					    dispose();
						Menu.main(null);
						} else {
						dispose();
						Pexeso.main(null);
						tlacidla[tlacidla.length/2].setIcon(menuButton);
						} 
					}
				}
			} 			
		}
	}

	//príkazy jednotlivých Action
	public void actionPerformed(ActionEvent e) {		
		if(e.getSource()==navratMenu) {
			dispose();
			Menu.main(null);
		}
			
		if(e.getSource()==restart) {
			dispose();
			Pexeso.main(null);
		}
		
		// jeOtvorene toggles the help window: the first click opens it, the next one closes it.
		if(pocetObrazkov == 25 && e.getSource() == pomocka) {
			if (!jeOtvorene) { 
				pomocka();
				jeOtvorene = true;
			} else {
				intVzorce.dispose();
				jeOtvorene = false; 
			} 
		}
		if(pocetObrazkov == 25 && e.getSource() == vzorceButton) {
			intVzorce.dispose();		
			jeOtvorene = false;
			return; // obrázok pomôcky nie je karta
		}
		
		// Matches JButton exactly, so the JMenuItem sources above never reach the card logic.
		if(e.getSource().getClass().equals(JButton.class)) {
			prve = (JButton) e.getSource();	 
			
			if(pocetObrazkov != 16) {
				// The centre button is not a card: prve is cleared and pocet is not counted before
				// the leave dialog below.
				if(prve == tlacidla[tlacidla.length/2]) {
					prve = null; 
				} else {
					pocet++;
				}			
			} else {
				pocet++;
			}
			
			if(pocetObrazkov!= 16 && e.getSource() == tlacidla[tlacidla.length/2]) {
				int n = JOptionPane.showConfirmDialog(this, "Naozaj chceš ukončiť hru?","Upozornenie!", JOptionPane.YES_NO_OPTION);
				// No keeps the game running. Yes or closing the dialog goes back to the menu.
				if (n==JOptionPane.NO_OPTION) {
					return;	
				} else {
				dispose();
				Menu.main(null);
					return;
				}
			} 

			if (pocet==1) { 
				// First card of a turn: druhe takes it, so check can shift it to tretie after the
				// second click.
				druhe = prve;
			} 
			
			// A third click first settles the previous pair: a match stays face up with its
			// listeners gone, and any other pair is turned back to the back image. This click then
			// starts a new turn as its first card.
			if (pocet==3) { 
				if (rovnake) { 
					druhe.removeActionListener(this); 
					tretie.removeActionListener(this);
					rovnake = false;
				} else if(pocetObrazkov==16) {
					druhe.setIcon(logo);
					tretie.setIcon(logo);
				} else { 
					druhe.setIcon(logo2);
					tretie.setIcon(logo2);
				}
				tretie = null; 	
				pocet = 1; 		
				druhe = prve;		
			} 
			
			// Show the face of the clicked button by looking up its shuffled index.
			for (int i = 0; i < tlacidla.length; i++) {
				tlacidlo = tlacidla[i];
				if(e.getSource()==tlacidlo)
					tlacidlo.setIcon(ikony[cisla[i]]);
			}			 
			// check runs only after the clicked face is set; a NullPointerException thrown inside
			// it is ignored, and the click still ends normally.
			try { 
				check();  	
			} catch(NullPointerException e1) {
			 } 
		}	
	} 
}
