package belvevia;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JList;

public class ListFiles implements FilenameFilter {
    protected String pattern;

    public ListFiles(String SuffixPattern) {
        pattern = SuffixPattern;
    }

    /**
     * Matches the suffix without regard to case.
     */
    public boolean accept(File dir, String name) {
    return name.toLowerCase().endsWith(pattern.toLowerCase());
    }

    public static void List(String match, JList l) {
        ListFiles nf = new ListFiles(match);
        File dir = new File(DIR_PATHS.ProfileLoad);
        // File.list returns null when ProfileLoad is not a readable directory; an empty
        // list is shown then.
        String[] strs = dir.list(nf);
        if (strs == null) {
            strs = new String[0];
        }
        String []filNames=new String[strs.length];
        for (int i = 0; i < strs.length; i++) {
            // Strips a trailing ".prf" without regard to case. "a.prf" gives "a".
            String s = strs[i];
            filNames[i] = s.regionMatches(true, s.length() - 4, ".prf", 0, 4)
                    ? s.substring(0, s.length() - 4) : s;
        }
        l.setListData(filNames);
    }
}
