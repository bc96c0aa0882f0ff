import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Timeout;

/**
 * Spoločné pomôcky testov: hľadanie okien a tlačidiel a odpoveď na modálny dialóg. Testy
 * potrebujú displej (X server alebo Xvfb).
 */
@Timeout(120)
abstract class Okna {

	@AfterEach
	void zavri() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	// klik na tlačidlo v EDT, ako keby klikol hráč
	static void klik(AbstractButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	// spustí launcher a klikne na jeho tlačidlo s daným poradím
	static JFrame spusti(int hra, String titul) throws Exception {
		Menu.main(null);
		klik(najdi(rozlozene(okno("iBoard")), JButton.class).get(hra));
		return rozlozene(okno(titul));
	}

	// panel hry už má svoju veľkosť hneď po otvorení okna, inak by okno ostalo prázdne
	static JFrame rozlozene(JFrame okno) {
		assertTrue(okno.getContentPane().getComponent(0).getWidth() > 0);
		return okno;
	}

	// zobrazené okno s daným titulkom, alebo null
	static JFrame okno(String titul) {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && titul.equals(f.getTitle()))
				return (JFrame) f;
		return null;
	}

	// hra sa zavrela a launcher je opäť otvorený
	static void assertNavratDoMenu(String titul) {
		assertNull(okno(titul));
		assertNotNull(okno("iBoard"));
	}

	// zobrazené okno, ktoré má tlačidlo s daným obrázkom, alebo null
	static Window oknoSObrazkom(String obrazok) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JFrame)
				for (JButton b : najdi(w, JButton.class))
					if (obrazok.equals(obrazok(b)))
						return w;
		return null;
	}

	// všetky komponenty daného typu v poradí, v akom boli pridané
	static <T> List<T> najdi(Container c, Class<T> typ) {
		List<T> vysledok = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (typ.isInstance(k))
				vysledok.add(typ.cast(k));
			if (k instanceof Container)
				vysledok.addAll(najdi((Container) k, typ));
		}
		return vysledok;
	}

	static JMenuItem polozka(JFrame okno, String text) {
		for (JMenuItem p : najdi(okno.getJMenuBar(), JMenuItem.class))
			if (text.equals(p.getText()))
				return p;
		return null;
	}

	// meno súboru obrázka na tlačidle (ImageIcon z URL vracia tú URL), alebo null
	static String obrazok(AbstractButton b) {
		return b.getIcon() == null ? null : b.getIcon().toString().replaceAll(".*/", "");
	}

	/**
	 * Spustí akciu v EDT, počká na dialóg JOptionPane, ktorý otvorí, a odpovie mu tlačidlom
	 * (napr. JOptionPane.NO_OPTION). Vráti text dialógu, keď akcia dobehne.
	 */
	static String odpovedz(Runnable akcia, int tlacidlo) throws Exception {
		SwingUtilities.invokeLater(akcia);
		JOptionPane dialog = null;
		for (int i = 0; dialog == null && i < 500; i++) {
			Thread.sleep(20);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof JDialog)
					dialog = najdi(w, JOptionPane.class).get(0);
		}
		assertNotNull(dialog, "žiadny dialóg");
		JOptionPane otvoreny = dialog;
		SwingUtilities.invokeAndWait(() -> otvoreny.setValue(tlacidlo));
		SwingUtilities.invokeAndWait(() -> {
		});
		return otvoreny.getMessage().toString();
	}
}
