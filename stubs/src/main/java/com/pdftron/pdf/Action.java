// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls. A link's action: a URI to open or a page to go to.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;
import com.pdftron.sdf.Obj;

public class Action {
    public static final int e_GoTo = 0;
    public static final int e_URI = 5;

    private final int type;
    private final Obj sdfObj;

    public Action(int type, Obj sdfObj) {
        this.type = type;
        this.sdfObj = sdfObj;
    }

    public int getType() throws PDFNetException {
        return type;
    }

    public Obj getSDFObj() throws PDFNetException {
        return sdfObj;
    }
}
