package belvevia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for firmware images. The upgrade (device and telephony) reads the chosen
 * file whole and sends it as it is, and nothing in it ties an image to a suffix, so every file is
 * offered. Folders are always shown so the user can browse.
 */
class FWFilter extends FileFilter
{
	public boolean accept(File f)
	{
		return f.isDirectory() || f.isFile();
	}

	public String getDescription()
	{
		return "Firmware Images";
	}
}
