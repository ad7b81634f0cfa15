package selector;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个DOM树中元素列表，继承List
 * A list of Elements, with accompanying methods.
 */
public class Elements extends ArrayList<Element>{

    /**
     * Create a new, empty Elements collection.
     */
    public Elements() {

    }

    public Elements(int initialCapacity) {
        super(initialCapacity);
    }

    public Elements(List<Element> elements) {
        super(elements);
    }

    /**
     * Creates a deep copy of these elements.
     * @return a deep copy
     */
    //返回当前元素列表的深拷贝对象
    @Override
    public Elements clone() {
        // Presized to the current size. Each entry is replaced by its own clone, so the two lists
        // share no Element objects.
        Elements clone = new Elements(size());
        for (Element e : this){
            //将当前元素的克隆体添加到新建列表
            clone.add(e.clone());
        }
        return clone;
    }

    /**
     * 所有元素的HTML相加，以换行分隔
     * Get the outer HTML of all elements, separated by newlines.
     *
     * @return HTML string of all element。
     * @see nodes.Node#outerHtml()
     */
    public String outerHtmlLines() {
        StringBuilder builder = new StringBuilder();
        for (Element element : this){
            // A separator goes only between entries, so there is no leading or trailing newline.
            // An empty list yields "".
            if (builder.length()!=0){
                builder.append("\n");
            }
            builder.append(element.outerHtml());
        }
        return builder.toString();
    }

    /**
     * Returns the joined HTML rather than ArrayList's bracketed list form.
     */
    @Override
    public String toString() {
        //所有元素HTML
        return outerHtmlLines();
    }
}
