#!/usr/bin/env python3
"""Dev-time tool: resolves the libraries in tools/libs.txt the way Gradle does (every group:artifact at the
highest version anyone asks for, pins forced) from Maven Central's POMs, and writes the flat list into pom.xml
between the markers <!-- flat:main --> / <!-- flat:test --> and their ends. Run it by hand when libs.txt changes:
  python3 tools/resolve_deps.py
Every artifact is listed once with its own type and no transitive dependencies, since many AndroidX POMs name
AARs without <type>aar</type> and Maven can't resolve them as they are."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

CENTRAL = "https://repo.maven.apache.org/maven2/"
CACHE = os.path.expanduser("~/.cache/resolve-deps")
NS = "{http://maven.apache.org/POM/4.0.0}"
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))

def fetch(g, a, v, ext="pom"):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, path)
    if not os.path.exists(local):
        os.makedirs(os.path.dirname(local), exist_ok=True)
        try:
            r = urllib.request.urlopen(CENTRAL + path)
        except Exception as e:
            sys.exit(f"{e}: {path}")
        with r:
            data = r.read()
        with open(local, "wb") as f:
            f.write(data)
    with open(local, "rb") as f:
        return f.read()

def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1).lower() if m else "", 0) if m else 0
            key.append((rank, int(m.group(2)) if m and m.group(2) else 0, p))
    return key

def text(el, tag):
    c = el.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None

poms = {}
def model(g, a, v):
    """Effective properties, dependencyManagement and dependencies of a POM (parents and imported BOMs merged)."""
    k = (g, a, v)
    if k in poms:
        return poms[k]
    root = ET.fromstring(fetch(g, a, v))
    props, dm = {}, {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pm = model(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        props.update(pm["props"]); dm.update(pm["dm"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v})
    pr = root.find(NS + "properties")
    if pr is not None:
        for p in pr:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s
    dme = root.find(NS + "dependencyManagement")
    if dme is not None:
        for d in dme.iter(NS + "dependency"):
            dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version"))
            if text(d, "scope") == "import":
                dm.update(model(dg, da, dv.strip("[]"))["dm"])
            else:
                dm.setdefault((dg, da), dv)
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version")) or dm.get((dg, da))
            deps.append((dg, da, dv.strip("[]").split(",")[0]))
    m = {"props": props, "dm": dm, "deps": deps, "packaging": text(root, "packaging") or "jar"}
    poms[k] = m
    return m

class Pins(dict):
    def __contains__(self, ga):
        return dict.__contains__(self, ga) or dict.__contains__(self, (ga[0], "*"))
    def __getitem__(self, ga):
        return dict.get(self, ga) or dict.__getitem__(self, (ga[0], "*"))

def resolve(roots, pins):
    pins = Pins(pins)
    chosen = {ga: v for ga, v in pins.items() if ga[1] != "*"}
    for g, a, v in roots:
        chosen[(g, a)] = max(chosen.get((g, a), v), v, key=vkey) if (g, a) not in pins else pins[(g, a)]
    while True:
        seen, queue, changed = set(), [ga for ga in ((g, a) for g, a, _ in roots)], False
        while queue:
            ga = queue.pop()
            if ga in seen:
                continue
            seen.add(ga)
            for dg, da, dv in model(ga[0], ga[1], chosen[ga])["deps"]:
                cur = chosen.get((dg, da))
                if (dg, da) in pins and cur is None:
                    chosen[(dg, da)] = pins[(dg, da)]
                elif (dg, da) not in pins and (cur is None or vkey(dv) > vkey(cur)):
                    chosen[(dg, da)] = dv
                    changed = True
                queue.append((dg, da))
        if not changed:
            return {ga: chosen[ga] for ga in seen}

def read_libs():
    main, test, pins = [], [], {}
    for line in open(os.path.join(top, "tools/libs.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, gav = line.split()
        g, a, v = gav.split(":")
        {"main": main, "test": test}.get(kind, [])
        if kind == "pin":
            pins[(g, a)] = v  # a = "*": every artifact of the group
        else:
            (main if kind == "main" else test).append((g, a, v))
    return main, test, pins

def entries(resolved, scope):
    out = []
    for (g, a), v in sorted(resolved.items()):
        m = model(g, a, v)
        if any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in m["deps"]):
            continue  # a Kotlin multiplatform root: its classes are in the -android/-jvm artifact
        t = {"aar": "aar", "pom": None}.get(m["packaging"], "jar")
        if t is None:
            continue
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + (f"<type>{t}</type>" if t != "jar" else "") + (f"<scope>{scope}</scope>" if scope else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    return out

main, test, pins = read_libs()
rm = resolve(main, pins)
rt = {ga: v for ga, v in resolve(main + test, pins).items() if ga not in rm}
pom = open(os.path.join(top, "pom.xml")).read()
for name, lines in (("main", entries(rm, None)), ("test", entries(rt, "test"))):
    pom = re.sub(rf"(<!-- flat:{name} -->\n).*?(\s*<!-- end:{name} -->)", lambda m: m.group(1) + "\n".join(lines) + m.group(2), pom, flags=re.S)
open(os.path.join(top, "pom.xml"), "w").write(pom)
print(f"{len(rm)} main, {len(rt)} test artifacts")
