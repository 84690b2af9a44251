#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path and
turns the manifest and res/ of the app and of each AAR into the R classes and the resource
package that Robolectric loads.

Debian's aapt2 links against Android 10's framework-res.apk, so the AARs' resources are first
cut down to what it can read: resource folders for API 30 and later are left out, material's
<macro> values are put in where they are used, and core's android:lStar styleable entry
(an API 31 attribute) becomes an app attribute of the same R name.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

target, framework, basedir = sys.argv[1], sys.argv[2], sys.argv[3]
work = os.path.join(target, "aapt")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


# Jetifier's work, which an Android build does for the libraries still built against the support
# library: ARouter sets a routed fragment's arguments only on a support Fragment, so that class
# name, a constant of its own in the class file, becomes AndroidX's.
JETIFY = {b"android/support/v4/app/Fragment": b"androidx/fragment/app/Fragment"}


def jetify(data):
    for old, new in JETIFY.items():
        data = data.replace(b"\x01" + struct.pack(">H", len(old)) + old, b"\x01" + struct.pack(">H", len(new)) + new)
    return data


def unpack_classes(jar, dest):
    with zipfile.ZipFile(jar) as zipped:
        for name in zipped.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")) or name.endswith("module-info.class"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jetify(zipped.read(name)) if name.endswith(".class") else zipped.read(name))


def sanitize(res):
    for d in glob.glob(os.path.join(res, "*")):
        if re.search(r"-v(3\d|[4-9]\d)(\b|-|$)", os.path.basename(d)):
            shutil.rmtree(d)
    files = glob.glob(os.path.join(res, "**", "*.xml"), recursive=True)
    macros = {}
    for f in files:
        with open(f, encoding="utf-8") as fh:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                macros[m.group(1)] = m.group(2)
    for f in files:
        with open(f, encoding="utf-8") as fh:
            text = fh.read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        while "@macro/" in new:
            new = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        if new != text:
            with open(f, "w", encoding="utf-8") as fh:
                fh.write(new)


def aapt2(*args):
    subprocess.run(["aapt2", *args], check=True)


packages, overlays = [], []
for scope, classes in (("aar", "classes"), ("aar-test", "test-classes")):
    for aar in sorted(glob.glob(os.path.join(target, scope, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(work, name)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    z.extract(entry, out)
                    unpack_classes(os.path.join(out, entry), os.path.join(target, classes))
                elif entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                    z.extract(entry, out)
        res = os.path.join(out, "res")
        if scope != "aar" or name == "support-compat" or not os.path.isdir(res) or not os.listdir(res):
            continue
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as fh:
            packages.append((re.search(r'package="([^"]+)"', fh.read()).group(1), os.path.join(out, "R.txt")))
        sanitize(res)
        flat = os.path.join(work, name + ".zip")
        aapt2("compile", "--dir", res, "-o", flat)
        overlays.append(flat)

app_res = os.path.join(basedir, "src", "main", "res")
manifest = os.path.join(basedir, "src", "main", "AndroidManifest.xml")
app_flat = os.path.join(work, "app.zip")
aapt2("compile", "--dir", app_res, "-o", app_flat)
java = os.path.join(target, "generated-sources", "r")
shutil.rmtree(java, ignore_errors=True)
os.makedirs(java)
apk = os.path.join(work, "resources.ap_")
symbols = os.path.join(work, "R.txt")
link = ["link", "-I", framework, "--manifest", manifest, "-o", apk, "--java", java,
        "--auto-add-overlay", "--extra-packages", "com.app.mobile:com.app.mobile1", "--output-text-symbols", symbols,
        "-A", os.path.join(basedir, "src", "main", "assets")]
for flat in overlays + [app_flat]:
    link += ["-R", flat]
aapt2(*link)

# Each library gets an R class of its own resources (its R.txt), with the ids of the linked package.
merged = {}
with open(symbols, encoding="utf-8") as fh:
    for line in fh:
        kind, type_, name, value = line.rstrip("\n").split(" ", 3)
        merged[(type_, name)] = (kind, value)
for package, rtxt in packages:
    if not os.path.exists(rtxt):
        continue
    by_type = {}
    with open(rtxt, encoding="utf-8") as fh:
        for line in fh:
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in merged:
                by_type.setdefault(parts[1], set()).add(parts[2])
    body = ["package %s;" % package, "", "public final class R {"]
    for type_ in sorted(by_type):
        body.append("  public static final class %s {" % type_)
        for name in sorted(by_type[type_]):
            kind, value = merged[(type_, name)]
            if kind == "int[]":
                value = "{" + value.strip().strip("{}").strip() + "}"
            body.append("    public static final %s %s = %s;" % (kind, name, value))
        body.append("  }")
    body.append("}")
    path = os.path.join(java, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as fh:
        fh.write("\n".join(body) + "\n")

config = os.path.join(target, "classes", "com", "android", "tools", "test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w", encoding="utf-8") as fh:
    fh.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.fennevo.mobile\n"
             % (apk, manifest))
