package app.graphml.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Base64;

import app.graphml.ClassNameMapper;
import app.util.BaseCodec;
import app.util.ObjectRegistry;

/**
 * A Codec that encodes Externalizable value types.
 */
class ExternalizableCodec extends BaseCodec {

  /**
   * Single shared instance. Its static block registers it with ObjectRegistry, so loading this
   * class is enough to make the codec available.
   */
  private static final ExternalizableCodec INSTANCE =
    new ExternalizableCodec();

  /**
   * Lets through the classes that an Externalizable value reads: other
   * Externalizable types, the value types of java.lang and java.util, and
   * arrays of these or of primitives. Any other class is refused before
   * an object of it is read.
   */
  private static final ObjectInputFilter VALUE_FILTER = new ObjectInputFilter() {
    // Arrays are judged by their innermost component type, so an array of a refused class is
    // refused as well. Checks that carry no class, such as depth or reference counts, are left
    // undecided.
    public Status checkInput(FilterInfo info) {
      Class cls = info.serialClass();
      while(cls != null && cls.isArray()) {
        cls = cls.getComponentType();
      }
      if(cls == null) {
        return Status.UNDECIDED;
      }
      String pkg = cls.getPackageName();
      return Externalizable.class.isAssignableFrom(cls) ||
        "java.lang".equals(pkg) || "java.util".equals(pkg) ?
        Status.ALLOWED : Status.REJECTED;
    }
  };

  /*
   * Values of Externalizable types, such as label user data, are read and
   * written through this codec.
   */
  static {
    ObjectRegistry.getInstance().register(INSTANCE);
  }

  /**
   * Return the codec instance.
   * @return codec instance for the associated type
   */
  public static ExternalizableCodec getInstance() {
    return INSTANCE;
  }

  /**
   * Constructs a Codec instance.
   */
  protected ExternalizableCodec() {
    super(Externalizable.class);
  }

  protected Object decode(String text) throws IllegalArgumentException {
    Object obj = null;
    // Malformed Base64 throws IllegalArgumentException here, before any stream is opened.
    byte[] bytes = Base64.getDecoder().decode(text);
    ByteArrayInputStream bais = null;
    ObjectInputStream ois = null;
    try {
      try {
        bais = new ByteArrayInputStream(bytes);
        ois = new ObjectInputStream(bais);
        // The filter is installed before the first read, so every object in the stream passes
        // through it, including the leading class name string.
        ois.setObjectInputFilter(VALUE_FILTER);

        try {
          String className = (String)ois.readObject();
          // The class is loaded without being initialized, so none of its static code runs before
          // the Externalizable check below.
          Class cls = Class.forName(unmapClassName(className), false,
            ExternalizableCodec.class.getClassLoader());
          if(!Externalizable.class.isAssignableFrom(cls)) {
            throw new InvalidClassException(className,
              "not an Externalizable type");
          }
          // This needs an accessible no-argument constructor. The class's own readExternal then
          // consumes the rest of the stream.
          obj = cls.newInstance();
          ((Externalizable)obj).readExternal(ois);
        } catch(InstantiationException ie) {
          throw new InvalidClassException(ie.getMessage());
        } catch(IllegalAccessException iae) {
          throw new InvalidClassException(iae.getMessage());
        }
      } catch(IOException ioe) {
        // Filter rejections, non-Externalizable names and truncated data all reach the caller as
        // this same IllegalArgumentException.
        throw new IllegalArgumentException(
          "unable to parse Externalizable value");
      } catch(ClassNotFoundException cnfe) {
        throw new IllegalArgumentException(
          "unable to parse Externalizable value");
      }
    } finally {
      if(ois != null) {
        try {
          ois.close();
        } catch(IOException ioe) {}
      }
      if(bais != null) {
        try {
          bais.close();
        } catch(IOException ioe) {}
      }
    }

    return obj;
  }

  protected String encode(Object value) throws IllegalArgumentException {
    ByteArrayOutputStream baos = null;
    ObjectOutputStream oos = null;
    try {
      try {
        baos = new ByteArrayOutputStream();
        oos = new ObjectOutputStream(baos);
        // The layout matches decode: first the mapped class name as a serialized string, then the
        // writeExternal data.
        oos.writeObject(mapClassName(value.getClass().getName()));
        if(value instanceof Externalizable) {
          ((Externalizable)value).writeExternal(oos);
        } else {
          // Thrown after the name has already been written. The partial buffer is discarded and
          // nothing is returned.
          throw new IllegalArgumentException(
            "Object must be Externalizable");
        }
        oos.flush();
        return Base64.getEncoder().encodeToString(baos.toByteArray());
      } catch(IOException ioe) {
        throw new IllegalArgumentException(
          "Unable to write Externalizable value");
      }
    } finally {
      try {
        if(oos != null) {
          oos.close();
          baos.close();
        }
      } catch(IOException ioe) {}
    }
  }


  /**
   * Maps a class name read from the stream back to its runtime name
   * using the {@link ClassNameMapper}.
   */
  static String unmapClassName(String className) {
    return ClassNameMapper.unmap(className);
  }

  /**
   * Maps the class name of an Externalizable object before it is written
   * to the stream, using {@link ClassNameMapper#map(String className)}.
   */
  static String mapClassName(String className) {
       return ClassNameMapper.map(className);
  }

}
