import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
* Beispiel-Host für SndServer: übernimmt den Teil von Browser und Spielseite,
* also Parameter, Codebase, Statuszeile und die Aufrufe von start.
*/
public class SndServerHost implements AppletStub, AppletContext {

	/**
	* Startet SndServer, spielt die Tonsorten der Argumente ab und stoppt alles.
	*
	*
	* @param args Tonsorten: 1 Schritt, 2 Stein, 3 Diamant
	* @return keine
	*/
	public static void main(String[] args) throws InterruptedException {
		SndServer snd = new SndServer();
		// The stub has to be set before init, because init loads the clips through it.
		snd.setStub(new SndServerHost());
		snd.init();
		for (String arg : args) {
			// A non-numeric argument, or one outside the short range, throws NumberFormatException
			// and ends main before stop.
			snd.start(Short.parseShort(arg));
			//  Abspielen abwarten
			Thread.sleep(1000);
		}
		snd.stop();
		snd.destroy();
	}

	//  Codebase und Dokument liegen im Arbeitsverzeichnis
	public URL getCodeBase() {
		try {
			// The working directory exists, so toURI ends the URL with a slash and
			// "gnome/stein.au" resolves inside it.
			return new File("").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException e) {
			return null;
		}
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	//  Die param-Tags der Spielseite
	public String getParameter(String name) {
		// Only these three names give a path, e.g. "stein" gives "gnome/stein.au"; any other name
		// gives null, like a missing param tag.
		return List.of("schritt", "stein", "diamant").contains(name) ? "gnome/" + name + ".au" : null;
	}

	public AppletContext getAppletContext() {
		// The host is its own context, so clip loading and the status line come from this class.
		return this;
	}

	public boolean isActive() {
		return true;
	}

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	//  Von SndServer nicht benutzt
	public void appletResize(int width, int height) {
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return null;
	}

	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return null;
	}
}
