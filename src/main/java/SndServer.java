import java.applet.Applet;
import java.applet.AudioClip;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class SndServer extends Applet {

	//	Codebase
	URL codebase;

	//  Hier sind unsere verschiedenen Soundbuffer, bei der Initialisierung
	//  werden alle drei Sounds geladen.

	AudioClip auDiamant;
	AudioClip auSchritt;
	AudioClip auStein = null;

	//  Hier sind symbolische Namen für die Tonsorten definiert
	final static short TON_NONE      = 0;
	final static short TON_SCHRITT   = 1;
	final static short TON_STEIN     = 2;
	final static short TON_DIAMANT   = 3;

	//  Typ des Sounds
	short ton_typ = TON_NONE;

	//  Dateinamen der geladenen Soundfiles
	String snd_schritt = null;
	String snd_stein = null;
	String snd_diamant = null;


	/**
	* Initialisert die Java Applet Umgebung.
	*
	*
	* @param keine
	* @return keine
	*/
	public void init() {
		//  Parameter-Tupel holen
	    snd_schritt = getParameter("schritt");
	    snd_stein = getParameter("stein");
	    snd_diamant = getParameter("diamant");
	    
	    //	Codebase
	    codebase = this.getCodeBase();
	    
	    //  Laden der Soundfiles mit Eintrag in den AudioClip
	    auSchritt = getAudioClip(codebase, snd_schritt);
	    auStein = getAudioClip(codebase, snd_stein);
	    auDiamant = getAudioClip(codebase, snd_diamant);

		//  Testton: der Diamant-Sound aus der Codebase, wie die AudioClips
		AudioInputStream ais = null;
		try {
			ais = AudioSystem.getAudioInputStream(new URL(codebase, snd_diamant));
			AudioFormat format = ais.getFormat();
			//  u-Law/A-Law in lineares PCM umwandeln
			if (format.getEncoding() == AudioFormat.Encoding.ULAW ||
				format.getEncoding() == AudioFormat.Encoding.ALAW){
				// 8-bit u-Law/A-Law samples become big-endian signed PCM of twice the width, so
				// 8-bit mono with 1-byte frames becomes 16 bits with 2-byte frames.
				AudioFormat tmp = new AudioFormat(
					AudioFormat.Encoding.PCM_SIGNED, /* Encoding */
					format.getSampleRate(),
					format.getSampleSizeInBits() * 2,    /* Sample Size in Bits */
					format.getChannels(),
					format.getFrameSize() * 2, /* Frame Size in 8-Bit Bytes */
					format.getFrameRate(),
					true);
				ais = AudioSystem.getAudioInputStream(tmp, ais);
				format = tmp;
			}
		 
			// The buffer size is frame count times the converted frame size, so 8000 frames of 2
			// bytes give 16000 bytes.
			DataLine.Info info = new DataLine.Info(Clip.class,
				ais.getFormat(), 
				((int)ais.getFrameLength() * format.getFrameSize()));
    
			System.out.println(info.toString());
			// The line must match the format in info, so it uses the converted format when a
			// conversion took place.
			Clip clip = (Clip)AudioSystem.getLine(info);
			clip.open(ais);
			clip.start ();
			// Waits 2000 ms before closing the clip, so playback stops after at most two seconds
			// and init blocks for that long.
			Thread.sleep(2000);
			clip.close();
		} catch (IOException ie) {
			// Read and format errors go to the browser status line, while line and interrupt
			// errors go only to the console.
			showStatus("Fehler beim Einlesen der Sounddatei!");
		} catch (UnsupportedAudioFileException ue) {
			showStatus("Dateityp wird nicht unterstützt!");
		} catch (LineUnavailableException le) {
			System.out.println("Line nicht verfügbar!");
		} catch (InterruptedException ie) {
			System.out.println("Abbruch!");
		} finally {
			//  Die Sounddatei wieder freigeben
			try { if (ais != null) ais.close(); } catch (IOException ie) {}
		}
	}


	/**
	* Voraussetzung ist der zu startende Typ. Es wird mit der Play-Funktion
	* des aufgerufenen AudioClips das Abspielen des Clips gestartet.
	*
	*
	* @param ton_typ einer der Werte TON_SCHRITT, TON_STEIN oder TON_DIAMANT
	* @return keine
	*/
	public void start(short ton_typ)  {
		// Any other value, including TON_NONE, plays nothing.
		switch(ton_typ)  {
			case TON_SCHRITT: auSchritt.play();
								break;
			case TON_STEIN:   auStein.play();
								break;
			case TON_DIAMANT: auDiamant.play();
								break;
		}
	}




	/**
	* Es wird mit der Stop-Funktion der AudioClips das Abspielen
	* aller Clips gestoppt.
	*
	*
	* @param keine
	* @return keine
	*/
	public void stop()  {
		// All three clips must have been loaded by init before stop is called.
		auDiamant.stop();
		auSchritt.stop();
		auStein.stop();
	}


	public void destroy()  {
	}
}
