/*
 * Checks the "iBoard" launcher. Its buttons open, in order, a 4×4 iPexeso, iHangman and a 5×5
 * iPexeso, and the launcher stops showing each time. The About menu item toggles an undecorated
 * about.png window, which its own image button also closes.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GridLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class MenuTest extends Okna {

	@Test
	void launcherOtvaraTriHry() throws Exception {
		JFrame pexeso = spusti(0, "iPexeso");
		assertNull(okno("iBoard"));
		assertMriezka(pexeso, 4);
		// Disposes every window so the next spusti shows a fresh launcher.
		zavri();

		assertNotNull(spusti(1, "iHangman"));
		assertNull(okno("iBoard"));
		zavri();

		assertMriezka(spusti(2, "iPexeso"), 5);
		assertNull(okno("iBoard"));
	}

	private static void assertMriezka(JFrame pexeso, int strana) {
		List<JButton> karty = najdi(pexeso.getContentPane(), JButton.class);
		assertEquals(strana * strana, karty.size());
		GridLayout mriezka = (GridLayout) karty.get(0).getParent().getLayout();
		assertEquals(strana, mriezka.getRows());
		assertEquals(strana, mriezka.getColumns());
	}

	@Test
	void aboutSaOtvaraAZatvara() throws Exception {
		Menu.main(null);
		JFrame menu = okno("iBoard");
		assertEquals(3, najdi(menu.getContentPane(), JButton.class).size());

		klik(polozka(menu, "About"));
		JFrame about = (JFrame) oknoSObrazkom("about.png");
		assertTrue(about.isUndecorated());
		// A second About click closes the open window instead of opening another.
		klik(polozka(menu, "About"));
		assertNull(oknoSObrazkom("about.png"));

		klik(polozka(menu, "About"));
		klik(najdi(oknoSObrazkom("about.png"), JButton.class).get(0));
		assertNull(oknoSObrazkom("about.png"));
		klik(polozka(menu, "About"));
		assertNotNull(oknoSObrazkom("about.png"));
	}
}
