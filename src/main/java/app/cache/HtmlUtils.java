/*
 * Rewrites HTML strings with Jsoup before display. It can wrap a fragment in a styled page,
 * rescale the fonts in table cells, or stretch images to full width.
 */
package app.cache;

import android.text.TextUtils;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

import org.jsoup.Jsoup;

public class HtmlUtils {

    public static String wrapWithStyle(String content) {
        return "<html><head><style> p{padding:10px;margin:10px;font-size:28px;color:#222222;line-height:1.4;} </style></head>"
                + "<body>" + content + "</body></html>";
    }

    public static String adjustTableFontSize(String htmlContent) {
        // The viewport meta makes the page lay out at device width, and Jsoup normalizes the
        // wrapper into a single document.
        String htmlTemplate = "<html><html>" +
                "<head>" +
                "<meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no,viewport-fit=cover\"/>" +
                "</head>" +
                "<body>" + htmlContent + "</body>" +
                "</html>";
        Document doc = Jsoup.parse(htmlTemplate);
        ArrayList<Element> cells = doc.getElementsByTag("th");
        cells.addAll(doc.getElementsByTag("td"));
        String style = "";
        String fontSize = "";
        // Only the first cell sets the size, and th cells come before td cells. The size is the
        // text after the first font-size: up to the first px, so a style of font-size:
        // 24px;color:red gives 24.
        if(cells.size() > 0) {
            Element cell = cells.get(0);
            style = cell.attr("style");
            if(style.contains("font-size:")){
                style = style.split("font-size:")[1];
                if(style.contains("px")) {
                    fontSize = style.split("px")[0].trim();
                }
            }
        }
        int newFontSize = 18;
        if(CommonUtils.isDecimal(fontSize)) {
            // A size that is found is cut to three quarters with integer math, so 24 becomes 18
            // and 30 becomes 22; otherwise the default of 18 is kept.
            newFontSize = TextUtils.isEmpty(fontSize) ? 0 : Integer.parseInt(fontSize) * 3 / 4;
        }

        for (Element cell : cells) {
            // The new size is appended after each cell's existing style, so this later declaration
            // overrides that cell's earlier font-size.
            cell.attr("style", cell.attr("style") + "font-size:" + newFontSize + "px;");
        }

        return doc.toString();
    }

    public static String resizeImages(String htmlContent) {
        try {
            Document doc = Jsoup.parse(htmlContent);
            ArrayList<Element> images = doc.getElementsByTag("img");
            for (Element image : images) {
                image.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e){
            return htmlContent;
        }
    }
}
