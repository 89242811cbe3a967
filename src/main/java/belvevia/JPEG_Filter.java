package belvevia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for JPEG images. Folders are always shown so the user can
 * browse; suffixes are matched without regard to case, as ListFiles does.
 */
class JPEG_Filter extends FileFilter
{
	static final String[] suffixes = {".jpg", ".jpeg"};

	public boolean accept(File f)
	{
		if (f.isDirectory())
			return true;
		String name = f.getName().toLowerCase();
		for (int i = 0; i < suffixes.length; i++)
			if (name.endsWith(suffixes[i].toLowerCase()))
				return true;
		return false;
	}

	public String getDescription()
	{
		return "JPEG Images (*.jpg, *.jpeg)";
	}
}
