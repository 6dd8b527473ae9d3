// Stand-in for Firestore's class mapper: objects to document maps and back, honouring @PropertyName.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.AnnotatedElement
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Property names follow bean rules: a public getter getFooBar / isFooBar gives "fooBar", a public
 * field its own name, and @PropertyName on the getter, setter or field (public or backing) wins.
 * Reading uses the setter, else the public field, else the backing field of a read-only property.
 */
internal object FirestoreMapper {

    private class Prop(val key: String) {
        var getter: Method? = null
        var setter: Method? = null
        var pubField: Field? = null       // public field
        var backing: Field? = null        // backing field of a getter/setter property
        val parts get() = listOfNotNull<AnnotatedElement>(getter, setter, pubField, backing)
        fun has(a: Class<out Annotation>) = parts.any { it.isAnnotationPresent(a) }
        val valueType: Type?
            get() = setter?.genericParameterTypes?.get(0) ?: pubField?.genericType ?: backing?.genericType
                ?: getter?.genericReturnType
    }

    private val cache = ConcurrentHashMap<Class<*>, List<Prop>>()

    // ---------- writing ----------

    /** Turns any value into the store's value kinds: null, Boolean, Long, Double, String,
     *  Timestamp, DocumentReference, List, Map (and FieldValue sentinels, resolved on write). */
    fun encode(value: Any?): Any? = when (value) {
        // Chars become Strings, arrays and any Iterable become lists, any other Number becomes a
        // Double, map keys become their toString and a ByteArray passes through unchanged;
        // Firestore's mapper rejects Characters, arrays, collections other than Lists, other
        // Number types and non-String map keys with an error.
        null, is String, is Boolean, is Long, is Double, is Timestamp, is FieldValue,
        is DocumentReference, is ByteArray -> value
        is Int -> value.toLong()
        is Short -> value.toLong()
        is Byte -> value.toLong()
        is Float -> value.toDouble()
        is Number -> value.toDouble()
        is Char -> value.toString()
        is Date -> Timestamp(value)
        is Enum<*> -> enumName(value)
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = encode(v) } }
        is Iterable<*> -> value.map { encode(it) }
        is Array<*> -> value.map { encode(it) }
        else -> if (value.javaClass.isArray) {
            (0 until java.lang.reflect.Array.getLength(value)).map { encode(java.lang.reflect.Array.get(value, it)) }
        } else encodeBean(value)
    }

    fun encodeDocument(value: Any): Map<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return encode(value) as? Map<String, Any?>
            ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a custom object, got ${value.javaClass.name}")
    }

    private fun encodeBean(obj: Any): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        for (p in props(obj.javaClass)) {
            if (p.has(DocumentId::class.java)) continue
            val v = when {
                p.getter != null -> p.getter!!.invoke(obj)
                p.pubField != null -> p.pubField!!.get(obj)
                else -> continue
            }
            out[p.key] = if (v == null && p.has(ServerTimestamp::class.java)) FieldValue.serverTimestamp() else encode(v)
        }
        return out
    }

    private fun enumName(e: Enum<*>): String = try {
        e.javaClass.getField(e.name).getAnnotation(PropertyName::class.java)?.value ?: e.name
    } catch (_: NoSuchFieldException) {
        e.name
    }

    // ---------- reading ----------

    fun <T> decode(data: Map<String, Any?>, cls: Class<T>, docId: String?): T {
        @Suppress("UNCHECKED_CAST")
        if (Map::class.java.isAssignableFrom(cls) || cls == Any::class.java) return LinkedHashMap(data) as T
        return decodeBean(data, cls, docId)
    }

    /** Converts a stored value to the given (possibly generic) type. */
    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        return when (type) {
            is Class<*> -> convertToClass(value, type)
            is WildcardType -> convert(value, type.upperBounds.firstOrNull() ?: Any::class.java)
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                val args = type.actualTypeArguments
                when {
                    Iterable::class.java.isAssignableFrom(raw) || Collection::class.java.isAssignableFrom(raw) -> {
                        val list = (value as? Iterable<*>)?.map { convert(it, args[0]) }
                            ?: throw fail(value, type)
                        if (Set::class.java.isAssignableFrom(raw)) LinkedHashSet(list) else ArrayList(list)
                    }
                    Map::class.java.isAssignableFrom(raw) -> {
                        val m = value as? Map<*, *> ?: throw fail(value, type)
                        LinkedHashMap<String, Any?>().also { out -> m.forEach { (k, v) -> out[k.toString()] = convert(v, args[1]) } }
                    }
                    else -> convertToClass(value, raw)
                }
            }
            else -> value
        }
    }

    private fun convertToClass(value: Any, cls: Class<*>): Any? {
        val c = boxed(cls)
        return when {
            c == Any::class.java -> value
            // A non-String value becomes its toString here, while Firestore fails to convert a
            // non-String value to a String.
            c == String::class.java -> value as? String ?: value.toString()
            c == java.lang.Boolean::class.java -> value as? Boolean ?: throw fail(value, cls)
            c == java.lang.Long::class.java -> (value as? Number ?: throw fail(value, cls)).toLong()
            // Numbers narrow with no range check, so a stored Long above Int.MAX_VALUE wraps when
            // read into an Int; Firestore fails with a 32-bit range error.
            c == Integer::class.java -> (value as? Number ?: throw fail(value, cls)).toInt()
            c == java.lang.Double::class.java -> (value as? Number ?: throw fail(value, cls)).toDouble()
            c == java.lang.Float::class.java -> (value as? Number ?: throw fail(value, cls)).toFloat()
            // Short and Byte targets are converted here, while Firestore rejects deserializing to
            // short or byte.
            c == java.lang.Short::class.java -> (value as? Number ?: throw fail(value, cls)).toShort()
            c == java.lang.Byte::class.java -> (value as? Number ?: throw fail(value, cls)).toByte()
            c == Number::class.java -> value as? Number ?: throw fail(value, cls)
            c == Timestamp::class.java -> when (value) {
                is Timestamp -> value
                is Date -> Timestamp(value)
                else -> throw fail(value, cls)
            }
            c == Date::class.java -> when (value) {
                is Timestamp -> value.toDate()
                is Date -> value
                else -> throw fail(value, cls)
            }
            c.isEnum -> {
                val name = value.toString()
                c.enumConstants.firstOrNull { enumName(it as Enum<*>) == name } ?: throw fail(value, cls)
            }
            c.isInstance(value) && value !is Map<*, *> -> value
            Map::class.java.isAssignableFrom(c) -> value as? Map<*, *> ?: throw fail(value, cls)
            Collection::class.java.isAssignableFrom(c) || c == Iterable::class.java ->
                (value as? Iterable<*>)?.toMutableList() ?: throw fail(value, cls)
            value is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                decodeBean(value as Map<String, Any?>, c, null)
            }
            else -> throw fail(value, cls)
        }
    }

    private fun fail(value: Any, type: Type) =
        RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to $type")

    private fun boxed(c: Class<*>): Class<*> = if (!c.isPrimitive) c else when (c) {
        java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
        java.lang.Long.TYPE -> java.lang.Long::class.java
        Integer.TYPE -> Integer::class.java
        java.lang.Double.TYPE -> java.lang.Double::class.java
        java.lang.Float.TYPE -> java.lang.Float::class.java
        java.lang.Short.TYPE -> java.lang.Short::class.java
        java.lang.Byte.TYPE -> java.lang.Byte::class.java
        java.lang.Character.TYPE -> java.lang.Character::class.java
        else -> c
    }

    private fun zero(c: Class<*>): Any? = if (!c.isPrimitive) null else when (c) {
        java.lang.Boolean.TYPE -> false
        java.lang.Long.TYPE -> 0L
        Integer.TYPE -> 0
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        else -> null
    }

    /**
     * Document keys that match no property are skipped silently, where Firestore logs a warning; a
     * class with no no-argument constructor is built through construct, where Firestore fails.
     */
    private fun <T> decodeBean(data: Map<String, Any?>, cls: Class<T>, docId: String?): T {
        val props = props(cls)
        val byKey = props.associateBy { it.key }
        val done = HashSet<String>()
        val noArg = cls.declaredConstructors.firstOrNull { it.parameterCount == 0 }
        val obj: Any = if (noArg != null) {
            noArg.isAccessible = true
            noArg.newInstance()
        } else {
            construct(cls, data, byKey, docId, done)
        }
        for (p in props) {
            if (p.key in done) continue
            val raw: Any? = when {
                p.has(DocumentId::class.java) -> docId ?: continue
                data.containsKey(p.key) -> data[p.key]
                else -> continue
            }
            assign(obj, p, raw)
        }
        @Suppress("UNCHECKED_CAST")
        return obj as T
    }

    private fun assign(obj: Any, p: Prop, raw: Any?) {
        val type = p.valueType ?: return
        val v = convert(raw, type)
        val rawClass = (type as? Class<*>)
        if (v == null && rawClass != null && rawClass.isPrimitive) return
        // With no setter and no writable public field, the value is written straight into the
        // field, private or final; Firestore's mapper writes only through setters and public
        // fields.
        when {
            p.setter != null -> p.setter!!.invoke(obj, v)
            p.pubField != null && !Modifier.isFinal(p.pubField!!.modifiers) -> p.pubField!!.set(obj, v)
            else -> (p.pubField ?: p.backing)?.let { f -> f.isAccessible = true; f.set(obj, v) }
        }
    }

    /** No no-argument constructor: fill the widest constructor by parameter name, using Kotlin's
     *  default-arguments constructor for keys the document lacks. */
    private fun construct(cls: Class<*>, data: Map<String, Any?>, byKey: Map<String, Prop>, docId: String?, done: MutableSet<String>): Any {
        val primary = cls.declaredConstructors
            .filter { c -> !c.isSynthetic && c.parameterTypes.lastOrNull()?.name != DEFAULT_MARKER }
            .maxByOrNull { it.parameterCount }
            ?: throw RuntimeException("Could not deserialize object. Class ${cls.name} has no constructor")
        val n = primary.parameterCount
        val names = paramNames(cls, primary)
            ?: throw RuntimeException("Could not deserialize object. Class ${cls.name} does not define a no-argument constructor")
        val types = primary.genericParameterTypes
        val args = arrayOfNulls<Any?>(n)
        val masks = IntArray((n + 31) / 32)
        for (i in 0 until n) {
            val prop = byKey.values.firstOrNull { it.backing?.name == names[i] || it.pubField?.name == names[i] }
            val key = prop?.key ?: names[i]
            val raw: Any? = when {
                prop != null && prop.has(DocumentId::class.java) && docId != null -> docId
                data.containsKey(key) -> data[key]
                else -> { masks[i / 32] = masks[i / 32] or (1 shl (i % 32)); args[i] = zero(primary.parameterTypes[i]); continue }
            }
            done.add(key)
            args[i] = convert(raw, types[i]) ?: zero(primary.parameterTypes[i])
        }
        val withDefaults = cls.declaredConstructors.firstOrNull { c ->
            c.parameterCount == n + masks.size + 1 && c.parameterTypes.last().name == DEFAULT_MARKER &&
                c.parameterTypes.take(n) == primary.parameterTypes.toList()
        }
        val ctor: Constructor<*>
        val all: Array<Any?>
        if (withDefaults != null && masks.any { it != 0 }) {
            ctor = withDefaults
            all = arrayOf<Any?>(*args, *masks.toTypedArray(), null)
        } else {
            ctor = primary
            all = args
        }
        ctor.isAccessible = true
        return try {
            ctor.newInstance(*all)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw RuntimeException("Could not deserialize object of class ${cls.name}: ${e.targetException}", e.targetException)
        }
    }

    private fun paramNames(cls: Class<*>, ctor: Constructor<*>): List<String>? {
        val params = ctor.parameters
        if (params.all { it.isNamePresent }) return params.map { it.name }
        // Kotlin declares the primary constructor's properties first, in order.
        val fields = cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        if (fields.size < params.size) return null
        for (i in params.indices) if (fields[i].type != ctor.parameterTypes[i]) return null
        return fields.take(params.size).map { it.name }
    }

    // ---------- properties ----------

    private fun props(cls: Class<*>): List<Prop> = cache.getOrPut(cls) { buildProps(cls) }

    private fun buildProps(cls: Class<*>): List<Prop> {
        val map = LinkedHashMap<String, Prop>()
        val hierarchy = generateSequence(cls) { it.superclass }.takeWhile { it != Any::class.java }.toList()
        val allFields = hierarchy.flatMap { k -> k.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic } }
        fun fieldNamed(name: String) = allFields.firstOrNull { it.name == name }
        fun ann(vararg e: AnnotatedElement?) = e.firstNotNullOfOrNull { it?.getAnnotation(PropertyName::class.java)?.value }

        val methods = cls.methods.filter {
            !Modifier.isStatic(it.modifiers) && !it.isBridge && !it.isSynthetic && it.declaringClass != Any::class.java
        }
        for (m in methods) {
            val name = m.name
            val isGetter = m.parameterCount == 0 && m.returnType != Void.TYPE && (
                (name.startsWith("get") && name.length > 3) ||
                    (name.startsWith("is") && name.length > 2 && boxed(m.returnType) == java.lang.Boolean::class.java))
            val isSetter = m.parameterCount == 1 && name.startsWith("set") && name.length > 3
            if (!isGetter && !isSetter) continue
            val rest = name.substring(if (name.startsWith("is")) 2 else 3)
            // Kotlin keeps an "is" name as the field name; "setFoo" may belong to a field "isFoo".
            val backing = when {
                name.startsWith("is") -> fieldNamed(name)
                isSetter -> fieldNamed(rest.replaceFirstChar { it.lowercaseChar() }) ?: fieldNamed("is$rest")
                else -> fieldNamed(rest.replaceFirstChar { it.lowercaseChar() })
            }
            val key = ann(m, backing) ?: beanName(rest)
            val p = map.getOrPut(key) { Prop(key) }
            // A later getter or setter for the same key is ignored and the first one found is
            // kept; Firestore fails with a conflicting getters or setters error.
            if (isGetter) p.getter = p.getter ?: m else p.setter = p.setter ?: m
            if (backing != null) p.backing = backing
        }
        for (f in allFields) {
            if (!Modifier.isPublic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
            val key = ann(f) ?: f.name
            map.getOrPut(key) { Prop(key) }.pubField = f
        }
        return map.values.filter { !it.has(Exclude::class.java) }
    }

    private fun beanName(rest: String): String {
        val chars = rest.toCharArray()
        var i = 0
        while (i < chars.size && Character.isUpperCase(chars[i])) {
            chars[i] = Character.toLowerCase(chars[i]); i++
        }
        return String(chars)
    }

    private const val DEFAULT_MARKER = "kotlin.jvm.internal.DefaultConstructorMarker"
}
