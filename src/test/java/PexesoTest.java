import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class PexesoTest extends Okna {
	private static final String VYHRA = "Zvládol si to!\nChceš si hru zopakovať?";

	@Test
	void sestnastKarietAzDoVyhry() throws Exception {
		JFrame hra = spusti(0, "iPexeso");
		assertEquals(VYHRA, dohraj(karty(hra), "logo.png", JOptionPane.YES_OPTION));
		JFrame nova = okno("iPexeso");
		assertNotSame(hra, nova);
		assertEquals(VYHRA, dohraj(karty(nova), "logo.png", JOptionPane.NO_OPTION));
		assertNavratDoMenu("iPexeso");
	}

	@Test
	void polozkyNovaHraANavratDoMenu() throws Exception {
		JFrame hra = spusti(0, "iPexeso");
		klik(karty(hra).get(0));
		klik(polozka(hra, "Nová hra"));
		JFrame nova = okno("iPexeso");
		assertNotSame(hra, nova);
		for (JButton karta : karty(nova))
			assertEquals("logo.png", obrazok(karta));
		klik(polozka(nova, "Návrat do menu"));
		assertNavratDoMenu("iPexeso");
	}

	@Test
	void integralPexesoParujeLenPolovicePara() throws Exception {
		JFrame hra = spusti(2, "iPexeso");
		assertEquals(VYHRA, dohraj(karty(hra), "logo2.png", JOptionPane.NO_OPTION));
		assertNavratDoMenu("iPexeso");
	}

	@Test
	void stredneTlacidloUkonciHru() throws Exception {
		JFrame hra = spusti(2, "iPexeso");
		JButton stred = najdi(hra.getContentPane(), JButton.class).get(12);
		assertEquals("upjs.png", obrazok(stred));
		List<JButton> karty = karty(hra);
		klik(karty.get(0));
		assertEquals("Naozaj chceš ukončiť hru?", odpovedz(stred::doClick, JOptionPane.NO_OPTION));
		// ťah pokračuje: druhá karta sa pridá k prvej
		klik(karty.get(1));
		assertNotEquals("logo2.png", obrazok(karty.get(0)));
		assertNotEquals("logo2.png", obrazok(karty.get(1)));
		assertSame(hra, okno("iPexeso"));

		odpovedz(stred::doClick, JOptionPane.YES_OPTION);
		assertNavratDoMenu("iPexeso");
	}

	@Test
	void pomockaSaOtvaraAZatvara() throws Exception {
		JFrame hra = spusti(2, "iPexeso");
		List<JButton> karty = karty(hra);
		klik(karty.get(0));
		klik(polozka(hra, "Pomôcka"));
		assertTrue(((JFrame) oknoSObrazkom("vzorce.png")).isUndecorated());
		klik(polozka(hra, "Pomôcka"));
		assertNull(oknoSObrazkom("vzorce.png"));

		klik(polozka(hra, "Pomôcka"));
		klik(najdi(oknoSObrazkom("vzorce.png"), JButton.class).get(0));
		assertNull(oknoSObrazkom("vzorce.png"));
		// klik na obrázok pomôcky nie je ťah: prvá karta ostane odkrytá aj pri druhej
		klik(karty.get(1));
		assertNotEquals("logo2.png", obrazok(karty.get(0)));
	}

	// karty hry, bez stredného tlačidla 25-kartovej hry
	private static List<JButton> karty(JFrame hra) {
		List<JButton> karty = najdi(hra.getContentPane(), JButton.class);
		if (karty.size() == 25)
			karty.remove(12);
		return karty;
	}

	/**
	 * Hrá ako hráč: odkryje karty po rade a zapamätá si ich, potom otočí zvyšné páry. Po každom
	 * uzavretom ťahu overí, že pár ostal odkrytý a nereaguje a iné dve karty sa otočili na rub.
	 * Vráti text dialógu po poslednom páre, ktorému odpovie tlačidlom odpoved.
	 */
	private static String dohraj(List<JButton> karty, String rub, int odpoved) throws Exception {
		List<String> tvare = new ArrayList<String>();
		Map<String, List<JButton>> pary = new LinkedHashMap<String, List<JButton>>();
		for (int i = 0; i < karty.size(); i++) {
			klik(karty.get(i));
			// v 16-kartovej hre pár tvorí ten istý obrázok, v 25-kartovej N-1 a N-2
			String tvar = karty.size() == 16 ? obrazok(karty.get(i)) : obrazok(karty.get(i)).substring(0, 1);
			tvare.add(tvar);
			pary.computeIfAbsent(tvar, k -> new ArrayList<JButton>()).add(karty.get(i));
			if (i % 2 == 0 && i > 0) { // tento klik uzavrel predchádzajúci ťah
				boolean par = tvare.get(i - 2).equals(tvare.get(i - 1));
				for (JButton karta : karty.subList(i - 2, i)) {
					assertEquals(par, !rub.equals(obrazok(karta)));
					assertEquals(par, karta.getActionListeners().length == 0);
				}
			}
		}
		List<List<JButton>> zvysne = new ArrayList<List<JButton>>();
		for (List<JButton> par : pary.values())
			if (par.get(0).getActionListeners().length > 0)
				zvysne.add(par);
		List<JButton> posledny = zvysne.remove(zvysne.size() - 1);
		for (List<JButton> par : zvysne) {
			klik(par.get(0));
			klik(par.get(1));
			assertEquals(0, par.get(1).getActionListeners().length);
		}
		for (JButton karta : karty)
			if (!posledny.contains(karta))
				assertNotEquals(rub, obrazok(karta));
		klik(posledny.get(0));
		return odpovedz(posledny.get(1)::doClick, odpoved);
	}
}
