/*
 * Drives the Hangman window opened by the launcher's second button, clicking letter buttons and
 * reading the chosen word from the private field povodne by reflection. The first test forces a
 * word containing č, wins by guessing its letters, then starts a new game and loses with seven
 * missing letters while the picture advances. The second test checks that a missed letter is
 * disabled, that "Nová Hra" resets buttons, picture and labels, and that upjs.png returns to the
 * launcher.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class HangmanTest extends Okna {

	@Test
	void hraOdhaliPismenaAjSDiakritikou() throws Exception {
		JFrame hra = spusti(1, "iHangman");
		JButton novaHra = tlacidlo(hra, "Nová Hra");
		// Starts new games until the chosen word contains č, at most 500 times.
		for (int i = 0; i < 500 && slovo(hra).indexOf('č') < 0; i++)
			klik(novaHra);
		String slovo = slovo(hra);
		klik(pismeno(hra, 'C'));
		for (int i = 0; i < slovo.length(); i++)
			assertEquals(slovo.charAt(i) == 'č' ? "č" : "_", pismenaSlova(hra).get(i).getText());
		String zvysne = "";
		// bezDiakritiky turns č into C, so zvysne gets each other distinct letter in first-seen
		// order; for example, "počet" becomes POCET and yields P, O, E, T.
		for (char c : bezDiakritiky(slovo).toCharArray())
			if (c != 'C' && zvysne.indexOf(c) < 0)
				zvysne += c;
		for (int i = 0; i < zvysne.length() - 1; i++)
			klik(pismeno(hra, zvysne.charAt(i)));
		// The winning guess opens a modal dialog, so it is clicked through odpovedz, which answers
		// the dialog instead of blocking on it as klik would.
		JButton posledne = pismeno(hra, zvysne.charAt(zvysne.length() - 1));
		assertEquals("Uhádol si :-)", odpovedz(posledne::doClick, JOptionPane.OK_OPTION));
		assertEquals(slovo, odhalene(hra));

		// sedem rôznych chybných písmen prehrá a ukáže celé slovo
		klik(novaHra);
		slovo = slovo(hra);
		assertEquals("1.png", obrazok(obesenec(hra)));
		String chybne = chybnePismena(slovo);
		// Each miss moves the picture one step: the first miss gives 2.png and the sixth gives
		// 7.png, and the seventh ends the game.
		for (int i = 0; i < 6; i++) {
			klik(pismeno(hra, chybne.charAt(i)));
			assertEquals((i + 2) + ".png", obrazok(obesenec(hra)));
		}
		JButton siedma = pismeno(hra, chybne.charAt(6));
		assertTrue(odpovedz(siedma::doClick, JOptionPane.OK_OPTION).startsWith("Neuhádol si ..."));
		assertEquals(slovo, odhalene(hra));
		assertEquals("8.png", obrazok(obesenec(hra)));
	}

	@Test
	void novaHraANavratDoMenu() throws Exception {
		JFrame hra = spusti(1, "iHangman");
		char chyba = chybnePismena(slovo(hra)).charAt(0);
		klik(pismeno(hra, chyba));
		assertFalse(pismeno(hra, chyba).isEnabled());
		assertEquals("2.png", obrazok(obesenec(hra)));

		klik(tlacidlo(hra, "Nová Hra"));
		for (char c = 'A'; c <= 'Z'; c++)
			assertTrue(pismeno(hra, c).isEnabled());
		assertEquals("1.png", obrazok(obesenec(hra)));
		assertEquals(slovo(hra).length(), pismenaSlova(hra).size());
		assertEquals("_".repeat(slovo(hra).length()), odhalene(hra));

		klik(tlacidlo(hra, "upjs.png"));
		assertNavratDoMenu("iHangman");
	}

	// hádané slovo, ako ho hra vybrala zo zoznamu
	private static String slovo(JFrame hra) throws Exception {
		Field povodne = Hangman.class.getDeclaredField("povodne");
		povodne.setAccessible(true);
		return (String) povodne.get(hra);
	}

	private static String bezDiakritiky(String slovo) {
		// NFD splits č into c plus a combining caron, \p{M} strips the caron, and the result is
		// compared as plain A–Z.
		return Normalizer.normalize(slovo, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase();
	}

	// písmená A až Z, ktoré v slove nie sú
	private static String chybnePismena(String slovo) {
		String chybne = "";
		for (char c = 'A'; c <= 'Z'; c++)
			if (bezDiakritiky(slovo).indexOf(c) < 0)
				chybne += c;
		return chybne;
	}

	private static List<JLabel> pismenaSlova(JFrame hra) {
		return najdi(hra.getContentPane(), JLabel.class);
	}

	private static String odhalene(JFrame hra) {
		StringBuilder text = new StringBuilder();
		for (JLabel l : pismenaSlova(hra))
			text.append(l.getText());
		return text.toString();
	}

	// tlačidlo, ktorého text alebo meno obrázka zodpovedá vzoru; písmeno má text "A" až "Z"
	private static JButton tlacidlo(JFrame hra, String vzor) {
		for (JButton b : najdi(hra.getContentPane(), JButton.class))
			if (b.getText().matches(vzor) || String.valueOf(obrazok(b)).matches(vzor))
				return b;
		return null;
	}

	private static JButton pismeno(JFrame hra, char c) {
		return tlacidlo(hra, String.valueOf(c));
	}

	// tlačidlo so šibenicou, obrázok 1.png až 8.png
	private static JButton obesenec(JFrame hra) {
		return tlacidlo(hra, "\\d\\.png");
	}
}
