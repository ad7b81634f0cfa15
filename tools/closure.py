#!/usr/bin/env python3
"""Flat dependency closure of Android (Google) artifacts, Gradle-style (highest version wins).

Maven can't resolve Google's POMs transitively (exact ranges that conflict, AAR deps without <type>aar</type>),
so the pom declares the whole closure flat, each with <exclusions>*:*</exclusions>.
Usage: python3 tools/closure.py tools/roots.txt > tools/closure.txt   (then: python3 tools/closure.py --pom to patch pom.xml)
roots.txt: one g:a:v a line. Groups in SKIP are declared normally in the pom (plain Central jars).
POMs are fetched by Maven itself (one dependency:resolve run per level).
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
SKIP = ("org.jetbrains.kotlin:", "org.jetbrains.kotlinx:kotlinx-coroutines", "com.google.code.gson:", "com.squareup.okhttp3:",
        "com.squareup.okio:", "com.squareup.retrofit2:", "io.reactivex.rxjava3:rxjava", "org.jetbrains:annotations",
        "junit:", "org.hamcrest:")

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in missing)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>"
                f"<dependencies>{deps}</dependencies></project>")
    subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve", "-DexcludeTransitive=true"],
                   stdout=sys.stderr)
    for g, a, v in missing:  # one unresolvable POM fails the whole batch: take the rest one by one
        if not os.path.exists(pom_path(g, a, v)):
            subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                           stdout=sys.stderr)

def read(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        print(f"warning: no pom for {g}:{a}:{v}", file=sys.stderr)
        return "jar", []
    txt = re.sub(r'\sxmlns="[^"]+"', "", open(p, encoding="utf-8").read(), count=1)
    root = ET.fromstring(txt)
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    for e in root.findall("properties/*"):
        props[e.tag] = (e.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    pack = (root.findtext("packaging") or "jar").strip()
    out = []
    for d in root.findall("dependencies/dependency"):
        if (d.findtext("scope") or "compile").strip() not in ("compile", "runtime") or (d.findtext("optional") or "") == "true":
            continue
        dg, da, dv = sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version")).strip("[]")
        if "$" in dv or not dv:
            print(f"warning: {g}:{a}:{v} -> {dg}:{da} has no version", file=sys.stderr)
            continue
        out.append((dg, da, dv.split(",")[0]))
    return ("aar" if pack == "aar" else "jar"), out

def closure(roots):
    best, types, todo = {}, {}, list(roots)
    while todo:
        todo = [c for c in todo if not any(f"{c[0]}:{c[1]}".startswith(s) or f"{c[0]}:".startswith(s) for s in SKIP)]
        level = []
        for g, a, v in todo:
            k = (g, a)
            if k not in best or vkey(v) > vkey(best[k]):
                best[k] = v
                level.append((g, a, v))
        fetch(level)
        todo = []
        for g, a, v in level:
            types[(g, a)], deps = read(g, a, v)
            todo += deps
    return sorted((g, a, best[(g, a)], types[(g, a)]) for g, a in best)

def patch_pom(lines):
    deps = "".join(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n"
                   for g, a, v, t in (l.split() for l in lines))
    pom = open("pom.xml").read()
    pom = re.sub(r"(<!-- closure:begin -->\n).*?(\s*<!-- closure:end -->)", lambda m: m.group(1) + deps.rstrip("\n") + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)

if __name__ == "__main__":
    if sys.argv[1] == "--pom":
        patch_pom([l for l in open(sys.argv[2]).read().split("\n") if l.strip()])
    else:
        roots = [tuple(l.split("#")[0].strip().split(":")) for l in open(sys.argv[1]) if l.split("#")[0].strip()]
        for g, a, v, t in closure(roots):
            print(g, a, v, t)
