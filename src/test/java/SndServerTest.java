/*
 * Checks SndServer against an anonymous SndServerHost that records each clip load, play and stop,
 * and each status line, as a string in aufrufe instead of producing sound. JUnit builds a new
 * instance per test, so the init in @Before runs on a fresh list and server each time; tests that
 * check later calls clear the list first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class SndServerTest {

	//  Aufrufe der Clips, etwa "play gnome/stein.au"
	List<String> aufrufe = new ArrayList<>();
	SndServer snd = new SndServer();
	//  Parameter diamant der Spielseite
	String diamant = "gnome/diamant.au";

	@Before
	public void init() {
		snd.setStub(new SndServerHost() {
			public String getParameter(String name) {
				// Read at each call, so a test can change diamant before calling init again.
				return name.equals("diamant") ? diamant : super.getParameter(name);
			}
			public void showStatus(String status) { aufrufe.add("status " + status); }
			public AudioClip getAudioClip(URL url) {
				// Removing the codebase prefix leaves the parameter value, e.g. "gnome/stein.au".
				String name = url.toString().replace(getCodeBase().toString(), "");
				aufrufe.add("load " + name);
				return new AudioClip() {
					public void play() { aufrufe.add("play " + name); }
					public void loop() {}
					public void stop() { aufrufe.add("stop " + name); }
				};
			}
		});
		snd.init();
	}

	@Test
	public void initLaedtDieDreiClips() {
		assertEquals(List.of("load gnome/schritt.au", "load gnome/stein.au", "load gnome/diamant.au"), aufrufe);
	}

	@Test
	public void startSpieltDenClipDesTyps() {
		aufrufe.clear();
		// Types 0 and 4 must play nothing, so exactly three plays are expected.
		for (short typ = 0; typ <= 4; typ++)
			snd.start(typ);
		assertEquals(List.of("play gnome/schritt.au", "play gnome/stein.au", "play gnome/diamant.au"), aufrufe);
	}

	@Test
	public void stopStopptAlleClips() {
		aufrufe.clear();
		snd.stop();
		// Compared as a set, so the stop order does not matter.
		assertEquals(Set.of("stop gnome/schritt.au", "stop gnome/stein.au", "stop gnome/diamant.au"), Set.copyOf(aufrufe));
	}

	@Test
	public void initMeldetFehlerInDerStatuszeile() {
		// A missing file and a file that is not audio must together produce both status messages.
		diamant = "gnome/fehlt.au";
		snd.init();
		diamant = "pom.xml";
		snd.init();
		assertTrue(aufrufe.contains("status Fehler beim Einlesen der Sounddatei!"));
		assertTrue(aufrufe.contains("status Dateityp wird nicht unterstützt!"));
	}
}
