/*
 * Runs a Swing hangman game. The constructor loads images and the word list from classpath
 * resources, builds a fixed-position board and starts a round with novaHra. Each round picks a
 * random line from the list and shows one underscore label per character. Clicking one of 26
 * letter buttons stores that button in pismeno and calls zistiPismeno, which reveals matches,
 * collects distinct misses in nepatria and swaps the gallows image. Seven misses or revealing
 * every character ends the round and disables all letters until the new-game button starts
 * another; the menu button closes this window and opens Menu.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Hangman extends JFrame implements ActionListener {
	public static void main(String[] args) {
		Hangman hangman = new Hangman();
		// panel is static and only assigned inside the constructor, so it can be added to the
		// frame only after new Hangman() returns.
		hangman.add(panel);
		hangman.validate(); // okno je už zobrazené, panel treba rozložiť
	}

	/**
	 * Distinct guessed letters that do not occur in the word; its size drives both the gallows
	 * image and the seven-miss loss, and a new set is created for each round.
	 */
	private HashSet<String> nepatria = new HashSet<String>();
	private ArrayList<String> names;
	private static final long serialVersionUID = 1L;
	/**
	 * letters counts revealed characters in the current word, and the round is won when it equals
	 * the word length.
	 */
	private int index, letters;
	private Scanner reader;
	private JButton pismeno, hang, buton, menuButton;
	/**
	 * povodne keeps the word as read, with diacritics, for display, while vypisane becomes its
	 * plain-letter copy inside zistiPismeno and is used for matching.
	 */
	private String povodne, vypisane;
	private static JPanel panel;
	private static JPanel panel2;
	private JButton[] tlacidla = new JButton[26];
	private JLabel[] label;
	private JLabel labelo;
	private char c;
	/**
	 * icon through icon8 are the gallows stages for zero through seven misses.
	 */
	private ImageIcon icon, icon2, icon3, icon4, icon5, icon6, icon7, icon8, kruzok, newGame, menu;

	public Hangman() {
		Image image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("logo.png"));
		setIconImage(image);
		this.icon = new ImageIcon(this.getClass().getResource("1.png"));
		this.icon2 = new ImageIcon(this.getClass().getResource("2.png"));
		this.icon3 = new ImageIcon(this.getClass().getResource("3.png"));
		this.icon4 = new ImageIcon(this.getClass().getResource("4.png"));
		this.icon5 = new ImageIcon(this.getClass().getResource("5.png"));
		this.icon6 = new ImageIcon(this.getClass().getResource("6.png"));
		this.icon7 = new ImageIcon(this.getClass().getResource("7.png"));
		this.icon8 = new ImageIcon(this.getClass().getResource("8.png"));
		this.newGame = new ImageIcon(this.getClass().getResource("new_game.png"));
		this.kruzok = new ImageIcon(this.getClass().getResource("kruh_krieda.png"));
		this.menu = new ImageIcon(this.getClass().getResource("upjs.png"));
		// Each line of text.txt becomes one candidate word.
		InputStream in = getClass().getResourceAsStream("text.txt");

		try {
			this.readFromFile(in); // umiestnenie slov
		} catch (IOException e) {
			this.main(null);
		}

		// The 485-pixel width is also used by dimension for centering and by novaHra for placing
		// the letter labels.
		setSize(485, 400);
		setVisible(true);
		setResizable(false); // velkost okna nezmenitelna !
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("iHangman");
		// play ground
		panel = new JPanel(null);
		panel.setVisible(true);
		panel.setBackground(Color.green.darker().darker().darker().darker());
		// The 3 by 10 grid holds the 26 letter buttons, leaving four cells empty.
		panel2 = new JPanel(new GridLayout(3, 10, 5, 5));
		panel.add(panel2);
		panel2.setSize(450, 100);
		panel2.setLocation(10, 250);
		panel2.setVisible(true);
		panel2.setBackground(null);

		buton = new JButton("Nová Hra");
		buton.setHorizontalTextPosition(SwingConstants.CENTER);
		buton.setFont(new Font("Magneto", Font.BOLD, 13));
		buton.setForeground(Color.WHITE);
		buton.setIcon(this.newGame);
		panel.add(buton);
		buton.setSize(100, 70);
		buton.setLocation(10, 10);
		buton.addActionListener(this);
		buton.setContentAreaFilled(false);
		buton.setBorderPainted(false);
		buton.setBorder(null);
		buton.setFocusPainted(false);

		// c runs from A to Z over the 26 iterations; each button's name holds its uppercase
		// letter, which zistiPismeno compares against the word.
		c = 'A'; // zadefinovana hodnota prveho pismena
		for (int i = 0; i < this.tlacidla.length; i++) {
			this.tlacidla[i] = new JButton();
			pismeno = this.tlacidla[i];
			pismeno.setFont(new Font("Comic Sans MS", Font.BOLD, 8));
			pismeno.setForeground(Color.WHITE);
			pismeno.setIcon(kruzok);
			pismeno.setContentAreaFilled(false);
			pismeno.setBorderPainted(false);
			pismeno.setName(Character.toString(c));
			pismeno.setLabel(Character.toString(c));
			pismeno.setHorizontalTextPosition(SwingConstants.CENTER);
			pismeno.setBorder(null);
			pismeno.addActionListener(this);
			pismeno.setFocusPainted(false);
			panel2.add(pismeno);
			c++;
		}

		hang = new JButton();
		this.panel.add(hang);
		hang.setLocation(145, 10);
		hang.setSize(200, 180);
		hang.setContentAreaFilled(false);
		hang.setFocusPainted(false);
		hang.setBorderPainted(false);
		hang.setBorder(null);
		hang.setVisible(true);

		menuButton = new JButton();
		this.panel.add(menuButton);
		menuButton.setSize(70, 70);
		menuButton.setLocation(407, 5);
		menuButton.setIcon(this.menu);
		menuButton.setContentAreaFilled(false);
		menuButton.setBorderPainted(false);
		menuButton.setBorder(null);
		menuButton.setVisible(true);
		menuButton.addActionListener(this);
		menuButton.setFocusPainted(false);

		// vycentrovanie obrazovky
		dimension();
		// novaHra must run after hang and tlacidla exist, since it sets the first gallows image
		// and re-enables every letter.
		novaHra();
	}

	/**
	 * Centers the window horizontally with its top fixed at 100; on a 1920-pixel screen x is 960 -
	 * 242 = 718.
	 */
	public void dimension() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((dim.width / 2) - getWidth() / 2, 100);
	}

	// metoda pre vycitavanie slov zo suboru
	public void readFromFile(InputStream in) throws IOException {
		try {
			reader = new Scanner(in, "UTF-8");

			names = new ArrayList<String>();

			while (reader.hasNextLine()) {
				names.add(reader.nextLine());
			}
			names.toArray();

		} finally {
			if (reader != null)
				reader.close();
		}
	}

	// metoda pre novu hru
	public void novaHra() {
		letters = 0;
		nepatria = new HashSet<String>();
		hang.setIcon(icon);
		for (int i = 0; i < this.tlacidla.length; i++) {
			this.tlacidla[i].setEnabled(true);
		}

		// Labels from the previous round are taken off the panel before new ones are created for
		// the next word.
		if (label != null) { // v pripade ze label boli definovane..
			for (int k = 0; k < label.length; k++) {
				panel.remove(label[k]); // vymazu sa
				panel.repaint(); // a odstrania sa z obrazovky
			}
		}
		// Math.random is in [0, 1), so index falls in 0 to size - 1; with 10 words and 0.57 it is
		// 5. An empty list leaves no valid index for get.
		index = (int) (Math.random() * names.size()); // nahodny index slova
		vypisane = this.names.get(index);
		povodne = vypisane;
		label = new JLabel[vypisane.length()];
		for (int j = 0; j < names.get(index).length(); j++) {
			label[j] = new JLabel("_");
			labelo = label[j];
			labelo.setForeground(Color.WHITE);
			labelo.setFont(new Font("Monotype corsiva", Font.BOLD, 30));
			labelo.setVisible(true);
			panel.add(labelo);
			labelo.setSize(50, 50);
			// x starts at 65 plus the frame width divided by the word length, then steps 30 pixels
			// per letter; for a 5-letter word: 162, 192, 222, 252, 282.
			labelo.setLocation((65 + getWidth() / vypisane.length()) + j * 30, 180);
		}
	}

	/**
	 * Works on the button last stored in pismeno, so the caller must set that field first. Each
	 * listed Slovak accented letter in vypisane is replaced by its plain letter, so a word
	 * containing "č" matches the C button, while the label still shows the accented character
	 * taken from povodne.
	 */
	public void zistiPismeno() {
		String[] povodnePismena = { "ď", "ľ", "š", "č", "ť", "ž", "ý", "á", "í", "é", "ú", "ä", "ň", "ĺ", "ŕ", "ô",
				"ó", "Ď", "Ľ", "Š", "Č", "Ť", "Ž", "Ý", "Á", "Í", "É", "Ú", "Ň", "Ó", "Ŕ", "Ĺ" };
		String[] vymenenePismena = { "d", "l", "s", "c", "t", "z", "y", "a", "i", "e", "u", "a", "n", "l", "r", "o",
				"o", "D", "L", "S", "C", "T", "Z", "Y", "A", "I", "E", "U", "N", "O", "R", "L" };
		for (int j = 0; j < povodnePismena.length; j++) {
			vypisane = vypisane.replaceAll(povodnePismena[j], vymenenePismena[j]);
		}
		// Every position whose plain letter equals the guess, ignoring case, is revealed and
		// counted; for "Anna" and N, positions 1 and 2 are shown and letters rises by 2. A pressed
		// button is disabled, so no letter is counted twice.
		for (int i = 0; i < vypisane.length(); i++) {
			if (Character.toString(vypisane.charAt(i)).equalsIgnoreCase(pismeno.getName())
					&& label[i] != null) {
				label[i].setText("" + povodne.charAt(i));
				letters++;
			}
		}
		// zisti, ci sa pismeno v slove nenachadza
		if (vypisane.toUpperCase().indexOf(pismeno.getName()) == -1) {
			nepatria.add(pismeno.getName());
		}
		if (letters == vypisane.length()) {
			JOptionPane.showMessageDialog(this, "Uhádol si :-)", "Gratulujem!", JOptionPane.INFORMATION_MESSAGE);
		}
		// On the seventh miss the whole word is revealed from povodne before the message.
		if (nepatria.size() == 7) {
			for (int i = 0; i < vypisane.length(); i++) {
				label[i].setText("" + povodne.charAt(i));
			}
			JOptionPane.showMessageDialog(this, "Neuhádol si ...   :-(\nSkús to znova", "Tak to je smola...",
					JOptionPane.INFORMATION_MESSAGE);
		}
		// po výhre alebo prehre sa písmená až do novej hry nedajú klikať
		if (letters == vypisane.length() || nepatria.size() == 7) {
			for (int i = 0; i < this.tlacidla.length; i++) {
				this.tlacidla[i].setEnabled(false);
			}
		}

		// viselec
		switch (nepatria.size()) {
		case 1:
			hang.setIcon(icon2);
			break;
		case 2:
			hang.setIcon(icon3);
			break;
		case 3:
			hang.setIcon(icon4);
			break;
		case 4:
			hang.setIcon(icon5);
			break;
		case 5:
			hang.setIcon(icon6);
			break;
		case 6:
			hang.setIcon(icon7);
			break;
		case 7:
			hang.setIcon(icon8);
			break;
		default:
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == buton) {
			this.novaHra();
		}
		if (e.getSource() == menuButton) {
			dispose();
			Menu.main(null);
		}

		// vseobecny actionListener na vsetky pismena
		for (int i = 0; i < this.tlacidla.length; i++) {
			pismeno = this.tlacidla[i];
			if (e.getSource() == pismeno) {
				zistiPismeno(); // odkrytie pismena na prislusnych poziciach
				pismeno.setEnabled(false); // pismeno sa neda znovu kliknut
			}
		}

	}

}
