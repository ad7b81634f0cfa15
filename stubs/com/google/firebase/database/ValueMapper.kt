// Stand-in for Firebase Realtime Database (com.google.firebase.database): in memory, not the real library.
// Maps between the stored JSON-like tree (Map/String/Long/Double/Boolean) and the app's classes,
// following the database's own rules: getters/setters and public fields, @PropertyName, @Exclude,
// integral numbers read back as Long, lists stored as maps keyed "0", "1", ...
package com.google.firebase.database

import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object ValueMapper {

    /** Converts an app value into the stored form; null and empty maps mean "no data". */
    fun toStored(value: Any?): Any? = when (value) {
        null -> null
        is String, is Boolean -> value
        is Char -> value.toString()
        is Double -> storedNumber(value)
        is Float -> storedNumber(value.toDouble())
        is Number -> value.toLong()
        is Enum<*> -> value.name
        is Map<*, *> -> {
            val out = LinkedHashMap<String, Any?>()
            for ((k, v) in value) {
                val key = k as? String ?: throw DatabaseException("Maps with non-string keys are not supported")
                toStored(v)?.let { out[key] = it }
            }
            out.ifEmpty { null }
        }
        is Collection<*> -> listToStored(value.toList())
        is Array<*> -> listToStored(value.toList())
        is IntArray -> listToStored(value.toList())
        is LongArray -> listToStored(value.toList())
        is DoubleArray -> listToStored(value.toList())
        is DataSnapshot -> value.storedValue()
        else -> beanToStored(value)
    }

    private fun storedNumber(d: Double): Any =
        if (!d.isNaN() && !d.isInfinite() && d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) d.toLong() else d

    private fun listToStored(list: List<Any?>): Any? {
        val out = LinkedHashMap<String, Any?>()
        list.forEachIndexed { i, v -> toStored(v)?.let { out[i.toString()] = it } }
        return out.ifEmpty { null }
    }

    private fun beanToStored(bean: Any): Any? {
        val out = LinkedHashMap<String, Any?>()
        for ((name, prop) in properties(bean.javaClass)) {
            val v = when {
                prop.getter != null -> prop.getter.invoke(bean)
                prop.field != null -> prop.field.get(bean)
                else -> continue
            }
            toStored(v)?.let { out[name] = it }
        }
        return out.ifEmpty { null }
    }

    /** What getValue() answers: maps, or lists when the keys are mostly the indexes 0..n. */
    fun toPlain(stored: Any?): Any? {
        if (stored !is Map<*, *>) return stored
        val keys = stored.keys.map { it as String }
        var maxIndex = -1
        var allInts = keys.isNotEmpty()
        for (k in keys) {
            val i = k.toIntOrNull()
            if (i == null || i < 0 || (k.length > 1 && k.startsWith("0"))) { allInts = false; break }
            if (i > maxIndex) maxIndex = i
        }
        if (allInts && maxIndex < 2 * keys.size) {
            val list = ArrayList<Any?>()
            for (i in 0..maxIndex) list.add(toPlain(stored[i.toString()]))
            return list
        }
        val out = HashMap<String, Any?>()
        for ((k, v) in stored) out[k as String] = toPlain(v)
        return out
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> convert(stored: Any?, clazz: Class<T>): T? = convertType(stored, clazz) as T?

    fun convertType(stored: Any?, type: Type): Any? {
        if (stored == null) {
            if (type is Class<*> && type.isPrimitive) return primitiveDefault(type)
            return null
        }
        when (type) {
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                return when {
                    Map::class.java.isAssignableFrom(raw) -> {
                        val valueType = type.actualTypeArguments[1]
                        val map = stored as? Map<*, *> ?: fail(stored, raw)
                        val out = HashMap<String, Any?>()
                        for ((k, v) in map) out[k as String] = convertType(v, valueType)
                        out
                    }
                    Collection::class.java.isAssignableFrom(raw) -> {
                        val elementType = type.actualTypeArguments[0]
                        val list = toPlain(stored) as? List<*> ?: fail(stored, raw)
                        val out = if (Set::class.java.isAssignableFrom(raw)) LinkedHashSet<Any?>() else ArrayList<Any?>()
                        for (v in list) out.add(convertType(toStoredElement(v), elementType))
                        out
                    }
                    else -> convertType(stored, raw)
                }
            }
            is WildcardType -> return convertType(stored, type.upperBounds[0])
            is GenericArrayType -> throw DatabaseException("Converting to Arrays is not supported, please use Lists instead")
            is Class<*> -> return convertClass(stored, type)
            else -> return toPlain(stored)
        }
    }

    // Elements of a list read through toPlain are plain again; maps inside stay maps.
    private fun toStoredElement(v: Any?): Any? = if (v is List<*>) listToStored(v) else v

    private fun convertClass(stored: Any, cls: Class<*>): Any? {
        when (cls) {
            Any::class.java -> return toPlain(stored)
            String::class.java -> return stored as? String ?: fail(stored, cls)
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> return stored as? Boolean ?: fail(stored, cls)
            Integer.TYPE, Integer::class.java -> {
                val n = stored as? Long ?: fail(stored, cls)
                if (n < Int.MIN_VALUE || n > Int.MAX_VALUE) throw DatabaseException("Numeric value out of 32-bit integer range: $n. Did you mean to use a long or double instead of an int?")
                return n.toInt()
            }
            java.lang.Long.TYPE, java.lang.Long::class.java -> return stored as? Long ?: fail(stored, cls)
            java.lang.Double.TYPE, java.lang.Double::class.java -> return (stored as? Number ?: fail(stored, cls)).toDouble()
            java.lang.Float.TYPE, java.lang.Float::class.java -> return (stored as? Number ?: fail(stored, cls)).toFloat()
            java.lang.Short.TYPE, java.lang.Short::class.java, java.lang.Byte.TYPE, java.lang.Byte::class.java, Character.TYPE, Character::class.java ->
                throw DatabaseException("Deserializing values to ${cls.simpleName} is not supported")
        }
        if (cls.isEnum) {
            val name = stored as? String ?: fail(stored, cls)
            return cls.enumConstants.firstOrNull { (it as Enum<*>).name == name }
                ?: throw DatabaseException("Could not find enum value of ${cls.name} for value \"$name\"")
        }
        if (Map::class.java.isAssignableFrom(cls)) return toPlain(stored as? Map<*, *> ?: fail(stored, cls))
        if (Collection::class.java.isAssignableFrom(cls)) return toPlain(stored) as? List<*> ?: fail(stored, cls)
        if (cls.isArray) throw DatabaseException("Converting to Arrays is not supported, please use Lists instead")
        if (Number::class.java.isAssignableFrom(cls) || cls.isPrimitive) return stored
        return toBean(stored, cls)
    }

    private fun toBean(stored: Any, cls: Class<*>): Any {
        val map = stored as? Map<*, *>
            ?: throw DatabaseException("Can't convert object of type ${stored.javaClass.name} to type ${cls.name}")
        val ctor = try {
            cls.getDeclaredConstructor().also { it.isAccessible = true }
        } catch (e: NoSuchMethodException) {
            throw DatabaseException("Class ${cls.name} does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.")
        }
        val bean = ctor.newInstance()
        val props = properties(cls)
        for ((k, v) in map) {
            val prop = props[k as String] ?: continue // no setter/field for this key: ignored, as the database only warns
            when {
                prop.setter != null -> prop.setter.invoke(bean, convertType(v, prop.setter.genericParameterTypes[0]))
                prop.field != null -> prop.field.set(bean, convertType(v, prop.field.genericType))
            }
        }
        return bean
    }

    private fun primitiveDefault(cls: Class<*>): Any? = when (cls) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        else -> null
    }

    private fun fail(stored: Any, cls: Class<*>): Nothing =
        throw DatabaseException("Failed to convert value of type ${stored.javaClass.name} to ${cls.simpleName}")

    class Property(val getter: Method?, val setter: Method?, val field: Field?)

    private val cache = java.util.concurrent.ConcurrentHashMap<Class<*>, Map<String, Property>>()

    fun properties(cls: Class<*>): Map<String, Property> = cache.getOrPut(cls) {
        val getters = LinkedHashMap<String, Method>()
        val setters = LinkedHashMap<String, Method>()
        val fields = LinkedHashMap<String, Field>()
        for (m in cls.methods) {
            if (Modifier.isStatic(m.modifiers) || m.isBridge || m.isSynthetic || m.declaringClass == Any::class.java) continue
            if (m.isAnnotationPresent(Exclude::class.java)) continue
            val n = m.name
            if (m.parameterCount == 0 && m.returnType != Void.TYPE) {
                val base = when {
                    n.startsWith("get") && n.length > 3 -> n.substring(3)
                    n.startsWith("is") && n.length > 2 && (m.returnType == java.lang.Boolean.TYPE || m.returnType == java.lang.Boolean::class.java) -> n.substring(2)
                    else -> null
                } ?: continue
                getters.putIfAbsent(m.getAnnotation(PropertyName::class.java)?.value ?: decapitalize(base), m)
            } else if (m.parameterCount == 1 && n.startsWith("set") && n.length > 3) {
                setters.putIfAbsent(m.getAnnotation(PropertyName::class.java)?.value ?: decapitalize(n.substring(3)), m)
            }
        }
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                val mod = f.modifiers
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic) continue
                if (f.isAnnotationPresent(Exclude::class.java)) continue
                val named = f.getAnnotation(PropertyName::class.java)
                if (!Modifier.isPublic(mod) && named == null) continue
                f.isAccessible = true
                fields.putIfAbsent(named?.value ?: f.name, f)
            }
            c = c.superclass
        }
        val names = LinkedHashSet<String>().apply { addAll(getters.keys); addAll(setters.keys); addAll(fields.keys) }
        names.associateWith { Property(getters[it], setters[it], fields[it]) }
    }

    private fun decapitalize(s: String): String {
        if (s.isEmpty()) return s
        // "URL" stays "url", "FooBar" becomes "fooBar", like the database's own mapper.
        var i = 0
        while (i < s.length && Character.isUpperCase(s[i])) i++
        return when {
            i == 0 -> s
            i == 1 || i == s.length -> s.substring(0, i).lowercase() + s.substring(i)
            else -> s.substring(0, i - 1).lowercase() + s.substring(i - 1)
        }
    }

    fun deepEquals(a: Any?, b: Any?): Boolean = a == b
}
