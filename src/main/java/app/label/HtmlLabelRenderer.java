package app.label;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.Position;
import javax.swing.text.View;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import diagram.geom.Box;

/**
 * An inner label renderer specifically designed for rendering HTML labels.
 */
public class HtmlLabelRenderer extends ComponentLabelPainter implements ContentPainter, HyperlinkHandler, LabelConfiguration {

  /** Caches the hyperlinks hovered on the given label. */
  private static final String LINK_CONTEXT_KEY = "y.view.HtmlLabelConfiguration.LINK_CONTEXT";

  /**
   * Mode values are fixed at construction and pick which shared component renders the label.
   */
  private static final byte MODE_LABEL = 0;
  private static final byte MODE_PANE = 1;

  private static final Dimension UNIT_SIZE = new Dimension(1,1);

  /**
   * The editor pane used for rendering if {@link #mode} is {@link #MODE_PANE}.
   */
  private final JEditorPane pane;

  /**
   * Specifies whether this utility is realized with an {@link #MODE_PANE editor pane} or {@link #MODE_LABEL a Swing label}.
   */
  private final byte mode;

  /**
   * Creates a renderer that uses a Swing label.
   */
  public HtmlLabelRenderer() {
    this(MODE_LABEL, null);
  }

  /**
   * Creates a renderer that uses the given editor pane, or the shared
   * {@link ViewCache#editorPane editor pane} if <code>pane</code> is <code>null</code>.
   */
  public HtmlLabelRenderer(final JEditorPane pane) {
    this(MODE_PANE, pane);
  }

  /**
   * Private constructor.
   */
  private HtmlLabelRenderer(final byte mode, final JEditorPane pane) {
    this.mode = mode;
    this.pane = pane;
  }

  protected JComponent createComponent(final LabelModel model) {
    final ViewCache cache = ViewCache.getInstance();
    if (mode == MODE_PANE) {
      // A null pane means the shared editor pane from the view cache is used, so every renderer
      // like this reformats the same instance.
      final JEditorPane pane = this.pane == null ? cache.editorPane : this.pane;
      formatPane(pane, model);
      return pane;
    } else {
      // The label is shared through the view cache, so it must be fully reformatted on every call.
      final JLabel l = cache.label;
      formatLabel(l, model);
      return l;
    }
  }

  /**
   * Sets the text, font, and colors of the <code>JLabel</code> according to the <code>LabelModel</code>
   */
  void formatLabel(final JLabel l, final LabelModel model) {
    // Clearing the text first makes the label rebuild its HTML view even when the new text is
    // unchanged.
    l.setText("");
    l.setFont(model.font);
    l.setText(model.text);
    l.setBackground(model.backgroundColor);
    l.setForeground(model.color);
    // recalculate the preferred size
    final Dimension d = l.getPreferredSize();
    // let the models decide what needs to be inserted for proper size
    if(model instanceof HtmlLabelModel) {
      adjustForDecorations((HtmlLabelModel) model, d);
    }
    l.setSize(d.width, d.height);
  }

  /**
   * Sets the text, font, and colors of the <code>JEditorPane</code> according to the <code>LabelModel</code>
   */
  void formatPane(JEditorPane p, LabelModel model) {
    boolean htmlModel = model instanceof HtmlLabelModel;
    // reset pane
    p.setEditable(false);
    // Clearing the text first forces the pane to rebuild its document before the new text is set.
    p.setText("");
    // transfer style information
    p.setText(model.text);
    p.setFont(model.font);
    p.setBackground(model.backgroundColor);
    p.setForeground(model.color);
    p.setBorder(null);
    p.setOpaque(false);

    // make the editor pane 1x1 pixel so we can ensure the estimation for the preferred size
    // will be resolved correctly
    setPaneSize(p, UNIT_SIZE);

    // recalculate the preferred size
    Dimension d = p.getPreferredSize();

    // let the models decide what needs to be inserted for proper size
    if(htmlModel) {
      adjustForDecorations((HtmlLabelModel) model, d);
    }

    // insert that into the pane
    setPaneSize(p, d);

    // recalculate again ...
    d = p.getPreferredSize();

    // let the models decide what needs to be inserted for proper size
    if(htmlModel) {
      adjustForDecorations((HtmlLabelModel) model, d);
    }

    // insert that into the pane
    setPaneBounds(p, d);
  }

  /**
   * @param c the <code>JEditorPane</code> to set the bounds of
   * @param s the <code>Dimension</code> representing the new size
   */
  private static void setPaneBounds(final JEditorPane c, final Dimension s) {
    // The root view is resized as well because the pane alone does not update the view's layout
    // width.
    c.setBounds(0, 0, s.width, s.height);
    View rootView = c.getUI().getRootView(c);
    rootView.setSize(s.width, s.height);
  }

  private static void setPaneSize(final JEditorPane c, final Dimension s) {
    c.setSize(s.width, s.height);
    View rootView = c.getUI().getRootView(c);
    rootView.setSize(s.width, s.height);
  }

  /**
   * Adds all necessary insets for the specified label, updating the provided dimension.
   */
  private static void adjustForDecorations(final HtmlLabelModel model, final Dimension dim) {
    // first always add the insets
    final Dimension offset = new Dimension(0, 0);
    // The offset holds the insets plus the icon extent, which is the room the owner keeps for
    // things other than the content.
    addInsets(model, offset);
    addIconSize(model, offset);

    // 1 grows the width, 2 the height and 3 both to the owner's size
    switch (model.autoSizePolicy) {
      // For example, an owner 100 wide with an offset of 20 raises a content width of 60 to 80; a
      // wider content width is kept.
      case 1:
        NodeView fw = model.getOwner();
        if(fw == null) {
          // Without an owner there is nothing to grow to, so the size stays as it is.
          return;
        } else {
          dim.width = maxInt(dim.width, fw.getWidth() - offset.width);
        }
        break;
      case 2:
        NodeView fh = model.getOwner();
        if(fh == null) {
          return;
        } else {
          dim.height = maxInt(dim.height, fh.getHeight() - offset.height);
        }
        break;
      case 3:
        NodeView fwah = model.getOwner();
        if(fwah == null) {
          return;
        } else {
          dim.width = maxInt(dim.width, fwah.getWidth() - offset.width);
          dim.height = maxInt(dim.height, fwah.getHeight() - offset.height);
        }
        break;
    }
  }

  /**
   * Adds insets to the passed dimension.
   */
  private static void addInsets(final HtmlLabelModel model,
                                final Dimension d) {
    final Insets ins = model.getInsets();
    if(ins == null) {
      // A model without insets falls back to the shared default insets.
      d.width += LabelModel.DEFAULT_INSETS.left + LabelModel.DEFAULT_INSETS.right;
      d.height += LabelModel.DEFAULT_INSETS.top + LabelModel.DEFAULT_INSETS.bottom;
    } else {
      d.width += ins.left + ins.right;
      d.height += ins.top + ins.bottom;
    }
  }

  /**
   * Adds the exact width that the icon will need
   * to the internal dimensions.
   */
  private static void addIconSize(final HtmlLabelModel model,
                                  final Dimension offset) {
    final Icon i = model.getIcon();
    if(i != null) {
      final byte gap = model.getIconTextGap();

      switch (model.getIconPosition()) {
        // Positions 8 and 16 put the icon beside the text, so its width plus the gap is added;
        // position 2 adds the height plus the gap instead. Any other position adds nothing.
        case 8:
        case 16:
          offset.width += i.getIconWidth() + gap;
          return;
        case 2:
          offset.height += i.getIconHeight() + gap;
          return;
      }
    }
  }

  private static int maxInt(final int val, final double dbl) {
    // Flooring keeps the result from going past the owner's size; for example, 80.9 becomes 80.
    return Math.max(val, (int) Math.floor(dbl));
  }

  // SETUP LINK HANDLING

  public void installLinkHandling(final LabelModel model, final ViewMouseEvent evt,
      final HyperlinkListener listener) {
    // In pane mode the pane reports links through its own listener; a label has no such support,
    // so hovering is worked out here.
    if (mode == MODE_PANE) {
      // the editor pane handles link clicks and hovering itself
      dispatchMouseEvent(model, evt, listener);
    } else {
      // a label needs hovering to be tracked by hand
      updateHoverLink(model, evt, listener);
    }
  }

  /**
   * Fires hover link events if the label is a link and the link should change its state.
   */
  private void updateHoverLink(final LabelModel model, final ViewMouseEvent evt, final HyperlinkListener listener) {
    final JComponent comp = createComponent(model);
    if(comp instanceof JLabel) {
      // A Swing label keeps its parsed HTML view under the "html" client property; plain-text
      // labels have none and are skipped.
      final Object htmlC = comp.getClientProperty("html"); //NOI18N
      if(htmlC instanceof View) {
        // find html source view
        // and check if it is the new one
        LinkContext context = (LinkContext) comp.getClientProperty(LINK_CONTEXT_KEY);
        if(context == null) {
          // The hover state lives on the shared component, so it is kept between calls for that
          // component.
          context = new LinkContext(null);
          comp.putClientProperty(LINK_CONTEXT_KEY, context);
        }
        // ok we have one:
        // now we need to check, for any links, if there are any under that position:
        final View viewC = (View) htmlC;
        final Document doc = viewC.getDocument();
        if(doc instanceof HTMLDocument) {
          final HTMLDocument htmlDoc = (HTMLDocument) doc;
          final LinkContext toCheck = findLinkAt(viewC, htmlDoc, model, evt.getX(), evt.getY());
          final int id = evt.getId();
          switch(id) {
            case MouseEvent.MOUSE_MOVED:
              // Events fire only when both the element and the href change, so moving within the
              // same link fires nothing.
              if(toCheck.element != context.element
                  && (toCheck.href == null ? null != context.href
                                           : !toCheck.href.equals(context.href))) {
                // we have a change!
                if(context.href != null && listener != null) {
                  // fire link exited
                  final URL url = resolveUrl(htmlDoc.getBase(), context.href);
                  listener.hyperlinkUpdate(new LabelHyperlinkEvent(evt.getSource(), HyperlinkEvent.EventType.EXITED,
                      url, context.href, context.element, model));
                }
                // transfer link info
                context.href = toCheck.href;
                context.element = toCheck.element;
                if(context.href != null && listener != null) {
                  // fire link entered:
                  final URL url = resolveUrl(htmlDoc.getBase(), context.href);
                  listener.hyperlinkUpdate(new LabelHyperlinkEvent(evt.getSource(), HyperlinkEvent.EventType.ENTERED,
                      url, context.href, context.element, model));
                }
              }
              break;
            case MouseEvent.MOUSE_CLICKED:
              // transfer link info
              context.href = toCheck.href;
              context.element = toCheck.element;
              if(context.href != null && listener != null) {
                // fire link activated:
                final URL url = resolveUrl(htmlDoc.getBase(), context.href);
                listener.hyperlinkUpdate(new LabelHyperlinkEvent(evt.getSource(), HyperlinkEvent.EventType.ACTIVATED,
                    url, context.href, context.element, model));
              }
              break;
          }
        }
      }
    }
  }

  /**
   * Resolves the given url to an well-formed <code>URL</code> or <code>null</code> if <code>urlSpec</code> is malformed.
   * @param base the context for the explicit url
   * @param urlSpec the explicit url
   * @return a correct <code>URL</code> object or <code>null</code>
   */
  private URL resolveUrl(final URL base, final String urlSpec) {
    URL url = null;
    try {
      url = new URL(base, urlSpec);
      // Only fragment-only links under a file base are rebuilt; every other URL is returned as
      // resolved.
      if((urlSpec == null) || !"file".equals(url.getProtocol()) || !urlSpec.startsWith("#")) { //NOI18N
        return url;
      }
      final String baseFile = base.getFile();
      final String urlFile = url.getFile();
      if((baseFile == null) || (urlFile == null) || urlFile.startsWith(baseFile)) {
        return url;
      }
      // complete with base part relying on # part parsing:
      url = new URL(base, baseFile + urlSpec);
    } catch(MalformedURLException e) {
      // A malformed link gives a null URL, but the event is still fired with the raw href.
      url = null;
    }
    return url;
  }

  /**
   * Resolves the link under the specified coordinates.
   * @param actV resolved view of the html
   * @param doc html document model
   * @param model the label to use
   * @param x model x coordinate to lookup an hyper link
   * @param y model y coordinate to lookup an hyper link
   * @return the link context, empty if no link is at the coordinates
   */
  private LinkContext findLinkAt(final View actV, final HTMLDocument doc, final LabelModel model, final double x, final double y) {
    final LinkContext ret = new LinkContext(null);
    final Rectangle2D bounds = getTextBounds(model);
    // just go through the document to check for links
    Element el = doc.getCharacterElement(0);
    Object attr;
    Shape area;
    // The document end offset stops the walk; each step moves to the element that starts at the
    // current element's end, so the first link that contains the point wins.
    final int wholeLength = doc.getEndPosition().getOffset();
    while(el != null) {
      attr = el.getAttributes().getAttribute(HTML.Tag.A);
      if(attr instanceof AttributeSet) {
        try {
          area = actV.modelToView(el.getStartOffset(), Position.Bias.Forward, el.getEndOffset(), Position.Bias.Backward, bounds);
          if(area.contains(x, y)) {
            ret.href = (String) ((AttributeSet) attr).getAttribute(HTML.Attribute.HREF);
            ret.element = el;
            break;
          }
        } catch(BadLocationException ble) {
          // elements that cannot be mapped to the view are skipped
        }
      }
      if(el.getEndOffset() + 1 <= wholeLength) {
        el = doc.getCharacterElement(el.getEndOffset());
      } else {
        el = null;
      }
    }
    return ret;
  }

  /**
   * @return the bounds of the rendered content of the label
   */
  private Rectangle2D getTextBounds(final LabelModel model) {
    // The shared coordinate buffer is used twice: first for the content offset, then overwritten
    // with the content size.
    double[] buffer = calcContentOffset(model, ViewCache.getInstance().coordBuffer);
    final Box b = model.getBox();
    final double x1 = b.getX() + buffer[0],
                 y1 = b.getY() + buffer[1];
    calcContentSize(model, buffer);
    return new Rectangle2D.Double(x1, y1, buffer[0], buffer[1]);
  }

  /**
   * Dispatches the specified event to the editor pane
   * after translating its coordinates into the pane's coordinate system.
   */
  private void dispatchMouseEvent(final LabelModel model, final ViewMouseEvent evt, final HyperlinkListener l) {
    final ViewCache cache = ViewCache.getInstance();
    final JComponent c = createComponent(model);
    if(c instanceof JEditorPane) {
      // first we need to get the correct coordinates relative to the component
      final double[] offset = calcContentOffset(model, cache.coordBuffer);
      final Box lb = model.getBox();
      // Event coordinates are moved into the pane's own space by removing the label box origin and
      // the content offset, then rounded to whole pixels.
      final int x = (int) Math.rint(evt.getX() - lb.getX() - offset[0]);
      final int y = (int) Math.rint(evt.getY() - lb.getY() - offset[1]);

      // send a move before a press so the pane can update the link under the cursor
      if (MouseEvent.MOUSE_PRESSED == evt.getId()) {
        // A synthetic move before the press lets the pane update the link under the cursor before
        // the press arrives.
        final MouseEvent mev = createMouseEventOfType(c, x, y, evt, MouseEvent.MOUSE_MOVED);
        dispatchEvent(mev, c);
      }

      // and on the editor pane
      final HyperlinkListener proxyLink = l != null ? new LinkListenerProxy(this, l, evt, model)
                                                    : null;
      // The proxy listener is attached only while this one event is dispatched and is always
      // removed afterwards, so the shared pane never keeps it.
      try {
        addLinkListener(proxyLink, (JEditorPane) c);
        if(MouseEvent.MOUSE_MOVED == evt.getId() || MouseEvent.MOUSE_DRAGGED == evt.getId()) {
          final MouseEvent mEvt = createMouseEvent(c, x, y, evt);
          dispatchEvent(mEvt, c);
        } else {
          // all events are passed with their own type
          final MouseEvent mEvt = createMouseEvent(c, x, y, evt);
          dispatchEvent(mEvt, c);
        }
      } finally {
        removeLinkListener(proxyLink, (JEditorPane) c);
      }
    }
  }

  private void addLinkListener(final HyperlinkListener l, final JEditorPane pane) {
    if(l != null) {
      pane.addHyperlinkListener(l);
    }
  }

  private void removeLinkListener(final HyperlinkListener l, final JEditorPane pane) {
    if(l != null) {
      pane.removeHyperlinkListener(l);
    }
  }

  private MouseEvent createMouseEvent(final JComponent c, final int x, final int y, final ViewMouseEvent evt) {
    return createMouseEventOfType(c, x, y, evt, evt.getId());
  }

  private MouseEvent createMouseEventOfType(final JComponent c, final int x, final int y, final ViewMouseEvent evt, final int type) {
    return new MouseEvent(c, type, evt.getWhen(),
                                             evt.getModifiers(), x, y, evt.getClickCount(),
                                             evt.isPopupTrigger(), evt.getButton());
  }

  /** Sends an event to a component. */
  private static void dispatchEvent(final MouseEvent mEvt, final JComponent c) {
      c.dispatchEvent(mEvt);
  }
}
