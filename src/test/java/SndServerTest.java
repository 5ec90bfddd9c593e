import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class SndServerTest {

	//  Aufrufe der Clips, etwa "play gnome/stein.au"
	List<String> aufrufe = new ArrayList<>();
	SndServer snd = new SndServer();

	@Before
	public void init() {
		snd.setStub(new SndServerHost() {
			public AudioClip getAudioClip(URL url) {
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
		for (short typ = 0; typ <= 4; typ++)
			snd.start(typ);
		assertEquals(List.of("play gnome/schritt.au", "play gnome/stein.au", "play gnome/diamant.au"), aufrufe);
	}

	@Test
	public void stopStopptAlleClips() {
		aufrufe.clear();
		snd.stop();
		assertEquals(Set.of("stop gnome/schritt.au", "stop gnome/stein.au", "stop gnome/diamant.au"), Set.copyOf(aufrufe));
	}

	@Test
	public void initMeldetFehlerInDerStatuszeile() throws Exception {
		File dir = Files.createTempDirectory("snd").toFile();
		assertTrue(host(dir).contains("Fehler beim Einlesen der Sounddatei!"));
		new File(dir, "gnome").mkdir();
		Files.writeString(new File(dir, "gnome/diamant.au").toPath(), "kein Ton");
		assertTrue(host(dir).contains("Dateityp wird nicht unterstützt!"));
	}

	//  Startet den Host im Verzeichnis dir und liefert seine Ausgabe
	String host(File dir) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
			"-cp", new File("target/classes").getAbsolutePath(), "SndServerHost")
			.directory(dir).redirectErrorStream(true).start();
		return new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
