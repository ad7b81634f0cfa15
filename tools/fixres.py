#!/usr/bin/env python3
"""Copies an AAR's res/ so that Debian's aapt (Android 10) can link it: python3 tools/fixres.py SRC DEST.
Rewrites: <macro> inlined and dropped; <id name> -> <item type="id">; format dropped from android: attrs inside
styleables; forward @id/ refs in layouts -> @+id/; percent dimens -> fraction items; -v30+ folders and android:lStar dropped
(API 30+ framework symbols that the API 29 framework-res lacks)."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
files = {}
for d in sorted(os.listdir(src)):
    m = re.search(r"-v(\d+)(-|$)", d)
    if m and int(m.group(1)) >= 30:
        continue
    for f in os.listdir(os.path.join(src, d)):
        files[(d, f)] = os.path.join(src, d, f)
macros = {}
for (d, f), p in files.items():
    if d.startswith("values") and f.endswith(".xml"):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(p, encoding="utf-8").read(), re.S):
            macros[m.group(1)] = m.group(2).strip()

def fix(d, t):
    t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
    t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r"<id name=", '<item type="id" name=', t).replace("</id>", "</item>")
    t = re.sub(r'\s*android:lStar="[^"]*"', "", t)
    t = t.replace('name="android:lStar"', 'name="android_lStar"')
    t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', t)

    def styleable(m):
        t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r"\1", m.group(0))
        return re.sub(r'<attr format="[^"]+"\s+(name="android:[^"]+")', r"<attr \1", t)
    t = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, t, flags=re.S)
    if not d.startswith("values"):
        t = re.sub(r'"@id/', '"@+id/', t)
    return t

for (d, f), p in files.items():
    os.makedirs(os.path.join(dst, d), exist_ok=True)
    out = os.path.join(dst, d, f)
    if f.endswith(".xml"):
        t = open(p, encoding="utf-8").read()
        if d.startswith("values") or any(x in t for x in ("@macro/", "<id ", "lStar", "@id/")):
            t = fix(d, t)
        open(out, "w", encoding="utf-8").write(t)
    else:
        shutil.copyfile(p, out)
# a lStar attr declared inside a styleable needs a declaration of its own
for (d, f) in files:
    p = os.path.join(dst, d, f)
    if d == "values" and f.endswith(".xml") and 'name="android_lStar"' in open(p, encoding="utf-8").read():
        t = open(p, encoding="utf-8").read()
        if '<attr name="android_lStar" format' not in t:
            t = t.replace("<resources>", '<resources>\n    <attr name="android_lStar" format="float"/>', 1)
            t = re.sub(r'(<declare-styleable[^>]*>.*?)<attr name="android_lStar"\s*/>', r'\1<attr name="android_lStar"/>', t, flags=re.S)
            open(p, "w", encoding="utf-8").write(t)
