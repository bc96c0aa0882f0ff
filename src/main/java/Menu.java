/*
 * Shows a launcher window with three image buttons and an About menu item. The first and third
 * buttons store a picture count of 16 or 25 in the static pocetObrazkov and start Pexeso, and the
 * second opens Hangman; each choice disposes this window. The About item toggles an undecorated
 * window showing an image, and jeOtvorene records whether it is open so the next click closes it;
 * clicking the image closes it as well.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class Menu extends JFrame implements ActionListener {
	private JButton[] menu = new JButton[3];
	private JButton menuButton;
	/**
	 * Static, so main can add panel2 to the frame after the constructor has filled it.
	 */
	public static JPanel panel, panel2;
	protected transient ImageIcon about_obr = new ImageIcon(this.getClass().getResource("about.png"));
	private JMenuItem menuAbout;
	private JFrame about;
	private JButton aboutButton;
	/**
	 * Static so the count can be read through getPocetObrazkov without a Menu instance.
	 */
	private static int pocetObrazkov;
	private boolean jeOtvorene = false;
	private static final long serialVersionUID = 1L;

	public static void main(String[] args) {
		Menu menu = new Menu();
		menu.add(panel2);
		menu.validate(); // okno je už zobrazené, panel treba rozložiť
	}

	public Menu() {
		Image image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("logo.png"));
		setIconImage(image);
		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		setVisible(true);

		menuAbout = new JMenuItem("About");
		menuAbout.addActionListener(this);
		menuBar.add(menuAbout);

		panel2 = new JPanel(new GridLayout(1, 3));
		panel2.setVisible(true);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		dimension();
		setVisible(true);
		setResizable(false);
		setTitle("iBoard");
		// All three buttons share this listener, and actionPerformed tells them apart by comparing
		// against menu[0], menu[1] and menu[2].
		for (int i = 0; i < this.menu.length; i++) {
			this.menu[i] = new JButton();
			menuButton = this.menu[i];
			menuButton.addActionListener(this);
			this.panel2.add(menuButton);
			menuButton.setVisible(true);
			menuButton.setToolTipText("Click here!");
			menuButton.setDoubleBuffered(true);
		}
		menu[0].setIcon(new ImageIcon(this.getClass().getResource("4x4.png")));
		menu[1].setIcon(new ImageIcon(this.getClass().getResource("hangman.png")));
		menu[2].setIcon(new ImageIcon(this.getClass().getResource("integral_pexeso.png")));
	}

	/**
	 * Creates a new borderless 300 by 200 window near the horizontal center, shifted 4 pixels
	 * right, with its top at 170.
	 */
	public void about() {
		about = new JFrame();
		about.setUndecorated(true);
		about.setSize(300, 200);
		about.setVisible(true);
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		about.setLocation((dim.width / 2) - about.getWidth() / 2 + 4, 170);
		aboutButton = new JButton();
		aboutButton.setIcon(about_obr);
		about.add(aboutButton);
		aboutButton.setBorderPainted(false);
		aboutButton.setDoubleBuffered(true);
		aboutButton.setBorder(null);
		aboutButton.addActionListener(this);
		aboutButton.setFocusPainted(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The count is stored before Pexeso.main is called, so it is already set when that call
		// runs.
		if (e.getSource() == menu[0]) {
			this.setPocetObrazkov(16);
			Pexeso.main(null);
			dispose();
		}
		if (e.getSource() == menu[2]) {
			this.setPocetObrazkov(25);
			Pexeso.main(null);
			dispose();
		}
		if (e.getSource() == menu[1]) {
			dispose();
			Hangman.main(null);
		}
		// A second click on About disposes the window that the first click opened.
		if (e.getSource() == menuAbout) {
			if (jeOtvorene == false) {
				about();
				jeOtvorene = true;
			} else {
				about.dispose();
				jeOtvorene = false;
			}

		}
		if (e.getSource() == aboutButton) {
			about.dispose();
			jeOtvorene = false;
		}
	}

	public static int getPocetObrazkov() {
		return pocetObrazkov;
	}

	public void setPocetObrazkov(int pocetObrazkov) {
		Menu.pocetObrazkov = pocetObrazkov;
	}

	/**
	 * The location is set first, then the size is fixed at 800 by 320.
	 */
	public void dimension() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		this.setLocation((dim.width / 2) - getWidth() * 3, 100);
		this.setSize(800, 320);

	}

}
