// Stand-in for the PDFTron PDF SDK (not served here): a plain stand-in of the renderer, with only
// the members the reader calls. A document is its list of pages: one per "/Type /Page" object of the file read
// (at least one); pages are not rendered.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFDoc {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final List<Page> pages = new ArrayList<>();

    public PDFDoc(InputStream stream) throws PDFNetException {
        String content;
        try (InputStream input = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            content = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new PDFNetException(e.getMessage());
        }
        Matcher box = MEDIA_BOX.matcher(content);
        Rect mediaBox = box.find()
                ? new Rect(Double.parseDouble(box.group(1)), Double.parseDouble(box.group(2)),
                        Double.parseDouble(box.group(3)), Double.parseDouble(box.group(4)))
                : new Rect(0, 0, 612, 792);
        for (int i = Math.max(1, countPages(content)); i > 0; i--) {
            pages.add(new Page(mediaBox));
        }
    }

    private static int countPages(String content) {
        int count = 0;
        for (Matcher page = PAGE_OBJECT.matcher(content); page.find(); ) {
            count++;
        }
        return count;
    }

    public boolean initStdSecurityHandler(String password) throws PDFNetException {
        return true;
    }

    public int getPageCount() throws PDFNetException {
        return pages.size();
    }

    public Page getPage(int pageNumber) throws PDFNetException {
        return pageNumber >= 1 && pageNumber <= pages.size() ? pages.get(pageNumber - 1) : null;
    }

    public Page pageCreate(Rect box) throws PDFNetException {
        return new Page(box);
    }

    public void pagePushBack(Page page) throws PDFNetException {
        pages.add(page);
    }

    public PageIterator getPageIterator(int pageNumber) throws PDFNetException {
        return new PageIterator(pageNumber);
    }

    public void pageInsert(PageIterator where, Page page) throws PDFNetException {
        pages.add(Math.min(Math.max(where.pageNumber - 1, 0), pages.size()), page);
    }

    public void pageRemove(PageIterator where) throws PDFNetException {
        if (where.pageNumber >= 1 && where.pageNumber <= pages.size()) {
            pages.remove(where.pageNumber - 1);
        }
    }

    public void close() throws PDFNetException {
    }
}
