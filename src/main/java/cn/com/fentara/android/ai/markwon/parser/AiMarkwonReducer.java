/*
 * Splits a parsed Markdown node into its top-level children for rendering one by one, leaving out
 * link reference definitions.
 */
package cn.com.fentara.android.ai.markwon.parser;

import io.noties.markwon.MarkwonReducer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.node.Node;

public class AiMarkwonReducer extends MarkwonReducer {
    @Override
    public List<Node> reduce(Node input) {
        final Node firstChild = input.getFirstChild();
        // A node with no children is returned by itself as the only element.
        if (firstChild == null) {
            return Collections.singletonList(input);
        } else {

            final List<Node> list = new ArrayList<>();

            Node child = firstChild;
            Node next;
            while (child != null) {
                if (!(child instanceof LinkReferenceDefinition)) {
                    list.add(child);
                }
                // The next sibling has to be read before unlinking, since unlinking detaches the
                // child from its siblings and parent.
                next = child.getNext();
                // Every child, skipped definitions included, is detached, so the input node is
                // left with no children.
                child.unlink();
                child = next;
            }

            return list;
        }
    }
}
