#!/usr/bin/env python3
"""Build step run by Maven at generate-sources: what Android's Gradle plugin would do, on Debian's aapt v1.
  python3 tools/android_build.py <project dir> <target dir>
1. Copies src/main/java into target/src-included, less the files that README.md lists as out of the build.
2. Unzips the classes of the AARs that Maven copied to target/aars/{main,test} into target/{classes,test-classes}.
3. Extracts each AAR's res/, rewritten where aapt v1 can't read what aapt2 wrote, and links them with
   src/main/res and a public.xml that pins the ids of the project's R classes, against Debian's framework-res.apk,
   into target/aapt/resources.ap_ (read by Robolectric) and the app's R.java.
4. Writes each library's R class from its R.txt with the app's ids, and Robolectric's test_config.properties."""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.sollevo.en.grammar"
MAX_API = 29  # the framework-res.apk that Debian ships is Android 10's

base, target = sys.argv[1], sys.argv[2]
aapt_dir = os.path.join(target, "aapt")
r_gen = os.path.join(target, "generated-sources", "r")


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def read(path):
    with open(path, encoding="utf-8", errors="replace") as f:
        return f.read()


# 1. Sources in the build ------------------------------------------------------------------------------------------
def out_of_build():
    """The globs of README.md's list between <!-- out-of-build --> and <!-- end out-of-build -->, one `glob` a line."""
    text = read(os.path.join(base, "README.md"))
    part = text.split("<!-- out-of-build -->")[1].split("<!-- end out-of-build -->")[0]
    return re.findall(r"^\s*[-*] `([^`]+)`", part, re.M)


def copy_sources():
    globs = out_of_build()
    dst_root = os.path.join(target, "src-included")
    src_root = os.path.join(base, "src", "main", "java")
    kept = 0
    for dirpath, _, files in os.walk(src_root):
        for name in files:
            src = os.path.join(dirpath, name)
            rel = os.path.relpath(src, base)
            if any(fnmatch.fnmatch(rel, g) for g in globs):
                continue
            dst = os.path.join(dst_root, os.path.relpath(src, src_root))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
            kept += 1
    print(f"android_build: {kept} source files in the build")


# 2. AAR classes ------------------------------------------------------------------------------------------------------
def aars(kind):
    return sorted(glob.glob(os.path.join(target, "aars", kind, "*.aar")))


def unzip_classes(aar, out, written):
    with zipfile.ZipFile(aar) as z:
        for inner in [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            tmp = os.path.join(aapt_dir, "tmp.jar")
            with open(tmp, "wb") as f:
                f.write(z.read(inner))
            with zipfile.ZipFile(tmp) as j:
                for n in j.namelist():
                    if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                        continue
                    path = os.path.join(out, n)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(j.read(n))
                    written.append(n)


def extract_classes():
    """The AARs' classes, once for a set of AARs; classes that an earlier build compiled are deleted, so that
    javac never links against a class whose source is out of the build."""
    for kind, out in (("main", "classes"), ("test", "test-classes")):
        names = "\n".join(os.path.basename(a) for a in aars(kind))
        stamp = os.path.join(target, out, ".aar-classes")
        listing = os.path.join(target, out, ".aar-files")
        if not (os.path.exists(stamp) and read(stamp) == names and os.path.exists(listing)):
            shutil.rmtree(os.path.join(target, out), ignore_errors=True)
            written = []
            for aar in aars(kind):
                unzip_classes(aar, os.path.join(target, out), written)
            write(listing, "\n".join(written))
            write(stamp, names)
        keep = set(read(listing).splitlines()) | {".aar-classes", ".aar-files"}
        for dirpath, _, files in os.walk(os.path.join(target, out)):
            for name in files:
                path = os.path.join(dirpath, name)
                if os.path.relpath(path, os.path.join(target, out)) not in keep:
                    os.remove(path)


# 3. Resources --------------------------------------------------------------------------------------------------------
def framework_public_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w{4} android:attr/(\w+): flags=0x40000000", dump))


def too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > MAX_API for q in folder.split("-")[1:])


def fix_values(text, known, macros):
    """Rewrites what aapt2 accepts and aapt v1 does not in a values XML file."""
    text = re.sub(r"<(overlayable|staging-public-group|public-group)\b.*?</\1>", "", text, flags=re.S)
    text = re.sub(r"<(public|staging-public-group-final)\b[^>]*/>", "", text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r"<dimen (name=\"[^\"]+\")>([^<]*%)</dimen>", r'<item type="dimen" format="fraction" \1>\2</item>', text)
    text = sub_macros(text, macros)

    def styleable(m):
        body = m.group(0)

        def attr(a):
            name = a.group(1)
            if name in known:
                return f'<attr name="android:{name}"/>'
            # library code reads R.styleable.X_android_<name>: an app attr of the same field name, never set
            return f'<attr name="android_{name}" format="float"/>'
        return re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)', attr, body, flags=re.S)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    return text


def sub_macros(text, macros):
    for _ in range(5):
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_xml(text, known, macros):
    """A layout, drawable, color or other file: forward @id references and attributes newer than the framework."""
    text = sub_macros(text.replace('"@id/', '"@+id/'), macros)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)


def extract_res(known):
    libs = []
    macros = {}
    for aar in aars("main"):
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    for name, value in re.findall(r'<macro name="(\w+)">([^<]*)</macro>', z.read(n).decode()):
                        macros[name] = value.strip()
    for aar in aars("main"):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(aapt_dir, "lib", name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read("R.txt").decode() if "R.txt" in names else ""
            has_res = False
            for n in names:
                if not n.startswith("res/") or n.endswith("/") or too_new(n.split("/")[1]):
                    continue
                data = z.read(n)
                if n.endswith(".xml"):
                    text = data.decode("utf-8")
                    text = fix_values(text, known, macros) if n.split("/")[1].startswith("values") else fix_xml(text, known, macros)
                    data = text.encode("utf-8")
                path = os.path.join(out, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(data)
                has_res = True
        libs.append((name, package, rtxt, os.path.join(out, "res") if has_res else None))
    return libs


def project_ids():
    """(type, name) -> id of every field that the project's own R classes hold: the ids to keep."""
    ids = {}
    root = os.path.join(base, "src", "main", "java")
    for path in [os.path.join(root, *PACKAGE.split("."), "R.java"), os.path.join(root, "androidx/recyclerview/R.java"),
                 os.path.join(root, "androidx/slidingpanelayout/R.java")]:
        cls = None
        for line in read(path).splitlines():
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                cls = m.group(1)
            m = re.match(r"\s*public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and cls not in ("attr", "anim", "styleable"):  # aapt v1 makes attr the first type: see README
                ids.setdefault((cls, m.group(1)), int(m.group(2), 0))
    return ids


def defined(res_dirs):
    """(type, name with _ for .) -> name, of every resource that the res folders define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, f)
                if kind == "values":
                    text = read(path)
                    for tag, typ, name in re.findall(r'<([\w-]+)(?: type="(\w+)")?[^>]*? name="([\w.]+)"', text):
                        t = typ or {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                        found[(t, name.replace(".", "_"))] = name
                else:
                    found[(kind, f.split(".")[0])] = f.split(".")[0]
    return found


def app_res(libs):
    """src/main/res plus a public.xml that pins the project's ids that some res folder defines."""
    out = os.path.join(aapt_dir, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(base, "src", "main", "res")
    shutil.copytree(src, out) if os.path.isdir(src) else os.makedirs(out)
    have = defined([out] + [r for *_, r in libs if r])
    ids = project_ids()
    pins, dropped = [], []
    for (typ, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if typ == "id":  # an id needs no more than its name: public.xml defines every one
            pins.append((typ, name, value))
        else:
            (pins if (typ, name) in have else dropped).append((typ, have.get((typ, name), name), value))
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    lines += [f'    <item type="id" name="{n}"/>' for t, n, _ in pins if t == "id"]
    lines += [f'    <public type="{t}" name="{n}" id="0x{v:08x}"/>' for t, n, v in pins]
    write(os.path.join(out, "values", "public.xml"), "\n".join(lines + ["</resources>", ""]))
    write(os.path.join(aapt_dir, "dropped-public.txt"), "".join(f"{t}/{n} 0x{v:08x}\n" for t, n, v in dropped))
    return out


def link(res, libs):
    os.makedirs(r_gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--non-constant-id",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(aapt_dir, "resources.ap_"), "-J", r_gen, "--output-text-symbols", aapt_dir, "-S", res]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for _, _, _, r in libs:
        if r:
            cmd += ["-S", r]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("aapt failed:\n" + result.stderr[-20000:])


# 4. R classes of the libraries, test config ----------------------------------------------------------------------
def library_r(libs):
    app = {}
    for line in read(os.path.join(aapt_dir, "R.txt")).splitlines():
        kind, typ, name, value = line.split(" ", 3)
        app[(typ, name)] = (kind, value)
    by_package = {}
    for _, package, rtxt, _ in libs:
        if package == PACKAGE or not rtxt:
            continue
        fields = by_package.setdefault(package, {})
        for line in rtxt.splitlines():
            kind, typ, name, value = line.split(" ", 3)
            kind, value = app.get((typ, name), (kind, "{ }" if kind == "int[]" else "0"))
            fields.setdefault(typ, {})[name] = (kind, value)
    for package, types in by_package.items():
        out = [f"package {package};", "", "public final class R {"]
        for typ, fields in sorted(types.items()):
            out.append(f"  public static final class {typ} {{")
            for name, (kind, value) in sorted(fields.items()):
                out.append(f"    public static {kind} {name} = {value};")
            out.append("  }")
        write(os.path.join(r_gen, *package.split("."), "R.java"), "\n".join(out + ["}", ""]))


def test_config():
    props = {"android_resource_apk": os.path.join(aapt_dir, "resources.ap_"),
             "android_merged_manifest": os.path.join(base, "src", "main", "AndroidManifest.xml"),
             "android_custom_package": PACKAGE}
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        props["android_merged_assets"] = assets
    write(os.path.join(target, "test-config", "com", "android", "tools", "test_config.properties"),
          "".join(f"{k}={v}\n" for k, v in props.items()))


os.makedirs(aapt_dir, exist_ok=True)
copy_sources()
extract_classes()
libs = extract_res(framework_public_attrs())
link(app_res(libs), libs)
library_r(libs)
test_config()
