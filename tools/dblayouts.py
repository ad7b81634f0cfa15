#!/usr/bin/env python3
"""Data-binding layout step (what the Android Gradle plugin does before aapt), for Debian's aapt:
   python3 tools/dblayouts.py SRC_RES DEST_RES
Copies SRC_RES to DEST_RES; every layout whose root element is <layout> is rewritten to a plain layout: the <data> block is
dropped, the one view inside becomes the root, gets the <layout>'s namespace declarations and the tag "layout/<name>_0"
that DataBinderMapperImpl checks, and its binding expressions ("@{...}", "@={...}") are dropped: the *BindingImpl
classes apply them; in every layout a forward "@id/x" becomes "@+id/x" (aapt 10 needs it). Views bound by tag carry
android:tag="binding_N" in the source already. Other files are copied unchanged; an unchanged file is not rewritten, so aapt's timestamps stay useful."""
import os, shutil, sys
from xml.dom import minidom

src, dst = sys.argv[1], sys.argv[2]
ANDROID = "http://schemas.android.com/apk/res/android"
seen = set()
for d, _, fs in os.walk(src):
    rel = os.path.relpath(d, src)
    os.makedirs(os.path.join(dst, rel), exist_ok=True)
    for f in fs:
        p, out = os.path.join(d, f), os.path.join(dst, rel, f)
        seen.add(os.path.normpath(out))
        data = open(p, "rb").read()
        if rel.split(os.sep)[0].startswith("layout") and f.endswith(".xml") and b"<layout" in data:
            doc = minidom.parseString(data)
            top = doc.documentElement
            if top.tagName == "layout":
                view = next(n for n in top.childNodes if n.nodeType == n.ELEMENT_NODE and n.tagName != "data")
                for k, v in list(top.attributes.items()):
                    if k.startswith("xmlns") and not view.hasAttribute(k):
                        view.setAttribute(k, v)
                if not view.hasAttribute("xmlns:android"):
                    view.setAttribute("xmlns:android", ANDROID)
                view.setAttribute("android:tag", "layout/%s_0" % f[:-4])
                for e in [view] + view.getElementsByTagName("*"):
                    for k, v in list(e.attributes.items()):
                        if v.startswith("@{") or v.startswith("@={"):
                            e.removeAttribute(k)
                data = ('<?xml version="1.0" encoding="utf-8"?>\n' + view.toxml()).encode("utf-8")
        if rel.split(os.sep)[0].startswith("layout"):  # aapt 10 takes no forward @id/ reference (aapt2 does)
            data = data.replace(b'"@id/', b'"@+id/')
        if not os.path.exists(out) or open(out, "rb").read() != data:
            open(out, "wb").write(data)
# files deleted from SRC go from DEST too
for d, _, fs in os.walk(dst):
    for f in fs:
        if os.path.normpath(os.path.join(d, f)) not in seen:
            os.remove(os.path.join(d, f))
